// Stand-in for what TradPlus's exchange ad managers share: the bid, its payload and the impression
// state; the stand-in never times out and counts impressions.
package com.tp.adx.sdk;

import android.view.View;

public class InnerBaseMgr {
    public Object bidInfo;
    public Object payloadInfo;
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
