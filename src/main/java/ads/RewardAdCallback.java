/*
 * Turns rewarded-ad events into AdEvent posts on the default EventBus, with manager.rewardGranted
 * recording whether the current showing paid out. onAdReward sets it and posts status 0. Failure,
 * video error and close post status 1 only while it is false, and close then also posts 2 and
 * reloads.
 */
package ads;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;

import org.greenrobot.eventbus.EventBus;

public class RewardAdCallback implements RewardAdListener {
    public final AdManager manager;
    public final Activity activity;

    public RewardAdCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {
        // Each fresh load clears the flag, so a reward from the previous showing does not silence
        // this one's events.
        manager.rewardGranted = false;
    }

    @Override
    public void onAdFailed(TPAdError tpAdError) {
        if (!manager.rewardGranted) {
            AdEvent ad = new AdEvent(0);
            ad.status = 1;
            EventBus.getDefault().post(ad);
        }
    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {
        String n = tpAdInfo.adSourceName;
    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
        AdManager.getInstance().markAdShown();
        String n = tpAdInfo.adSourceName;
    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {
        // Order on an unrewarded close: status 1, then status 2, then a reload; a rewarded close
        // posts nothing and does not reload here.
        if (!manager.rewardGranted) {
            AdEvent ad = new AdEvent(0);
            ad.status = 1;
            EventBus.getDefault().post(ad);
            AdEvent ad2 = new AdEvent(0);
            ad2.status = 2;
            EventBus.getDefault().post(ad2);
            manager.loadReward(activity);
        }

        String n = tpAdInfo.adSourceName;
        boolean reward = manager.rewardGranted;
    }

    @Override
    public void onAdVideoStart(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdVideoEnd(TPAdInfo tpAdInfo) {
    }

    @Override
    public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        String n = tpAdInfo.adSourceName;
        if (!manager.rewardGranted) {
            AdEvent ad = new AdEvent(0);
            ad.status = 1;
            EventBus.getDefault().post(ad);
        }
    }

    @Override
    public void onAdReward(TPAdInfo tpAdInfo) {
        String sdkName = tpAdInfo.adSourceName;
        // Set before posting, so a close or error arriving after the reward stays silent.
        manager.rewardGranted = true;
        AdEvent event = new AdEvent(0);
        event.status = 0;
        EventBus.getDefault().post(event);
    }
}
