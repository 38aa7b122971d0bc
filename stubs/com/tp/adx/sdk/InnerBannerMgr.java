// Stand-in for TradPlus's exchange banner manager: the banner's views and impression state; the
// stand-in never times out and counts impressions.
package com.tp.adx.sdk;

import android.view.View;

import com.tp.adx.sdk.event.InnerSendEventMessage;

public class InnerBannerMgr {
    public Object bidInfo;
    public Object payloadInfo;
    public final InnerSendEventMessage innerSendEventMessage = new InnerSendEventMessage();
    public View g;
    public View h;
    public boolean i;
    public int impressions;

    public boolean a(Object bidInfo) {
        return false;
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
