// Stand-in for TradPlus's exchange splash ad manager: its impression state; the stand-in never
// times out and counts impressions.
package com.tp.adx.sdk;

import android.view.View;
import android.view.ViewGroup;

public class InnerSplashMgr {
    public Object bidInfo;
    public Object payloadInfo;
    public boolean k;
    public ViewGroup l;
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
