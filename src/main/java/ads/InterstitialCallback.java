/*
 * Listens to the interstitial created by AdManager.loadInterstitial, keeping the manager's loading
 * flag in step with each load result and restarting the show interval on clicks.
 */
package ads;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

public class InterstitialCallback implements InterstitialAdListener {
    public final AdManager manager;
    public final Activity activity;

    public InterstitialCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {
        // Clearing the flag lets loadInterstitial start again; if an ad was shown earlier, a show
        // is tried at once, still gated by the interval.
        manager.interstitialLoading = false;
        if(manager.interstitialShown) {
            manager.showInterstitialAlways(activity);
        }
    }

    @Override
    public void onAdFailed(TPAdError tpAdError) {
        // A failed load only clears the flag; no retry starts here.
        manager.interstitialLoading = false;
    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
        manager.markAdShown();
    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {
    }

    @Override
    public void onAdVideoEnd(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {

    }

    @Override
    public void onAdVideoStart(TPAdInfo tpAdInfo) {

    }

}
