// Stand-in for TradPlus's rewarded ad: it loads at once and shows a plain placeholder screen. It
// never grants the reward by itself; only a test's call to grantReward() does.
package com.tradplus.ads.open.reward;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.AdPlaceholder;

public class TPReward {
    private final TPAdInfo info;
    private RewardAdListener listener;
    private boolean ready;
    public String scenario;

    public TPReward(Activity activity, String adUnitId) {
        info = new TPAdInfo(adUnitId);
    }

    public void entryAdScenario(String sceneId) {
        scenario = sceneId;
    }

    public void setAdListener(RewardAdListener listener) {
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
        AdPlaceholder.show(activity, () -> listener.onAdClicked(info), () -> listener.onAdClosed(info));
        listener.onAdImpression(info);
    }

    /** For tests only: the viewer earned the reward. */
    public void grantReward() {
        listener.onAdReward(info);
    }
}
