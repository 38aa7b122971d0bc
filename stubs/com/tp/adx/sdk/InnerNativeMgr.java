// Stand-in for TradPlus's exchange native ad manager: its impression state; the stand-in never
// times out and counts impressions.
package com.tp.adx.sdk;

import android.view.View;
import android.view.ViewGroup;

public class InnerNativeMgr {
    public Object bidInfo;
    public Object payloadInfo;
    public boolean i;
    public ViewGroup j;
    public int impressions;
    public String lastError;

    public boolean a(Object bidInfo) {
        return false;
    }

    public void pushErrorNotification(String code) {
        lastError = code;
    }

    public void onImpression() {
        impressions++;
    }

    public void checkVisible(View view) {
        if (view.isShown()) {
            onImpression();
        }
    }
}
