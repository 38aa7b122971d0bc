// Stand-in for TradPlus's interstitial ad: it loads at once and shows a plain placeholder screen;
// after it is closed the next one loads, as the SDK's automatic loading does.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.AdPlaceholder;

public class TPInterstitial {
    private final TPAdInfo info;
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Activity activity, String adUnitId) {
        info = new TPAdInfo(adUnitId);
    }

    public void setAdListener(InterstitialAdListener listener) {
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
        AdPlaceholder.show(activity, () -> listener.onAdClicked(info), () -> {
            listener.onAdClosed(info);
            loadAd();
        });
        listener.onAdImpression(info);
    }
}
