/*
 * Keeps one process-wide set of ad objects, created lazily by getInstance, and decides when an
 * interstitial may appear. Each show method reads an on/off flag and a minute interval from
 * AppPrefs and measures the time since the stored last-show stamp. It then shows a ready
 * interstitial or starts a load, and InterstitialCallback clears interstitialLoading and may try
 * another show once loaded. Clicks on any ad call markAdShown, which restarts the interval.
 * Rewarded ads report their results through RewardAdCallback, and placement ids come from string
 * resources when the class is first loaded.
 */
package ads;

import android.app.Activity;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.tradplus.ads.base.util.SegmentUtils;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.nativead.TPNative;
import com.tradplus.ads.open.reward.TPReward;

import app.util.AppPrefs;

import java.util.HashMap;

public class AdManager {
    public static final String rewardPlacement = QiDianApp.getAppString(R.string.qd_mobile_reward);
    public static final String ttsPlacement = QiDianApp.getAppString(R.string.qd_mobile_tts_n);
    public static final String interstitialPlacement = QiDianApp.getAppString(R.string.qd_mobile_intertial);
    public TPReward rewardAd;
    public TPInterstitial interstitial;
    public TPNative nativeAd;
    public boolean interstitialLoading;
    public boolean interstitialShown;
    public boolean rewardGranted;
    /**
     * Created on the first getInstance call; the callback classes write this object's public flags
     * directly.
     */
    public static AdManager instance;

    public static boolean adsEnabled = false;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void markAdShown() {
        AppPrefs.setQdTime(System.currentTimeMillis());
    }

    public void showInterstitialIfDue(Activity activity) {
        // QD_ELSE_I is written from remote config by FlurryConfigHandler; when it was never
        // stored, the gate is open.
        if (!AppPrefs.getInstance().prefs.getBoolean("QD_ELSE_I", true)) return;
        int elseminutes = AppPrefs.getLaunchCount();
        long validTime = AppPrefs.getQdTime();
        long realTime = System.currentTimeMillis() - validTime;
        // The stored count is treated as minutes: with 3 the gap is 180000 ms, so a show 100000 ms
        // ago returns here. A zero stamp (never shown) or a negative gap skips the wait.
        if ((realTime < elseminutes * 60000) && validTime > 0 && realTime > 0) {
            return;
        }
        // A negative gap means the clock is behind the stamp; re-stamping lets later calls measure
        // from now.
        if (realTime < 0) {
            AppPrefs.setQdTime(System.currentTimeMillis());
        }

        if (interstitial != null && interstitial.isReady()) {
            AppPrefs.setQdTime(System.currentTimeMillis());
            interstitialShown = true;
            interstitial.showAd(activity, interstitialPlacement);
        } else if (interstitial == null) {
            loadInterstitial(activity);
        }
    }




    /**
     * Same gate and show steps as showInterstitialIfDue, but switched by QD_I_OPEN;
     * InterstitialCallback calls this after a load, so the interval still applies there.
     */
    public void showInterstitialAlways(Activity activity) {
        if (!AppPrefs.getInstance().prefs.getBoolean("QD_I_OPEN",true))return;

        int miniutes = AppPrefs.getLaunchCount();
        long lastShow = AppPrefs.getQdTime();
        long now = System.currentTimeMillis() - lastShow;
        if( (now < miniutes * 60000 ) && (lastShow > 0 ) && ( now > 0)  ) {
            return;
        }
        if( now < 0 ) {
            AppPrefs.setQdTime(System.currentTimeMillis());
        }

        if (interstitial != null && interstitial.isReady()) {
            AppPrefs.setQdTime(System.currentTimeMillis());
            interstitialShown = true;
            interstitial.showAd(activity, interstitialPlacement);
        } else if (interstitial == null) {
            loadInterstitial(activity);
        }
    }
    public void loadInterstitial(Activity activity) {
        // The loading flag stops overlapping loads, and a ready ad is kept; otherwise the old
        // object is replaced by one bound to this activity.
        if (interstitialLoading) {
            return;
        }
        if (interstitial != null && interstitial.isReady()) {
            return;
        }
        interstitialShown = false;
        interstitialLoading = true;
        interstitial = new TPInterstitial(activity, interstitialPlacement);
        interstitial.setAdListener(new InterstitialCallback(this, activity));
        interstitial.loadAd();
    }

    public void loadReward(Activity activity) {
        // Only the first call builds the ad, its gender segment map and its listener; later calls
        // reload the same object, whose listener keeps the first activity.
        if (rewardAd == null) {
            rewardAd = new TPReward(activity, rewardPlacement);
            rewardAd.entryAdScenario(rewardPlacement);
            HashMap<String, String> customMaps = new HashMap<>();
            customMaps.put("user_gender", AppPrefs.isGender() ? "male" : "female");
            SegmentUtils.initPlacementCustomMap(rewardPlacement, customMaps);
            rewardAd.setAdListener(new RewardAdCallback(this, activity));
        }
        rewardAd.loadAd();
    }

    /** Shows the rewarded ad if one is ready, and says whether it did. */
    public boolean showReward(Activity activity) {
        if (rewardAd == null || !rewardAd.isReady()) return false;
        rewardAd.showAd(activity, rewardPlacement);
        return true;
    }

    /** The list screens show the interstitial when it is due. */
    public void attach(Activity activity) {
        showInterstitialIfDue(activity);
    }
}
