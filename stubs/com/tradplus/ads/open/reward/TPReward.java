// Stand-in for TradPlus's rewarded ad: it loads at once and shows a plain placeholder screen. It
// never grants the reward by itself; only a test's call to grantReward() does.
package com.tradplus.ads.open.reward;

import android.app.Activity;

import com.tradplus.ads.open.FullScreenAd;

public class TPReward extends FullScreenAd<RewardAdListener> {
    public String scenario;

    public TPReward(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void entryAdScenario(String sceneId) {
        scenario = sceneId;
    }

    /** For tests only: the viewer earned the reward. */
    public void grantReward() {
        listener.onAdReward(info);
    }
}
