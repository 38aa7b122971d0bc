// Part of the TradPlus stand-ins (not in the SDK): what the interstitial and rewarded ads share.
// An ad loads at once and shows the plain placeholder screen, telling its listener.
package com.tradplus.ads.open;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdInfo;

public class FullScreenAd<L extends FullScreenAdListener> {
    public final TPAdInfo info;
    public L listener;
    private boolean ready;

    public FullScreenAd(String adUnitId) {
        info = new TPAdInfo(adUnitId);
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            ready = true;
            listener.onAdLoaded(info);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        AdPlaceholder.show(activity, () -> listener.onAdClicked(info), this::closed);
        listener.onAdImpression(info);
    }

    /** The placeholder screen was left. */
    public void closed() {
        listener.onAdClosed(info);
    }
}
