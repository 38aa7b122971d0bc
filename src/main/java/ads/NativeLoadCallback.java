/*
 * Listener for the native ad: on load it makes the target container visible and renders
 * manager.nativeAd into it through a new NativeAdRenderer. Clicks restart the interstitial
 * interval via markAdShown.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;

public class NativeLoadCallback extends NativeAdListener {
    public final AdManager manager;
    public final ViewGroup container;
    public final Activity activity;
    public NativeLoadCallback(AdManager manager, ViewGroup container, Activity activity) {
        this.manager = manager;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
        super.onAdLoaded(tpAdInfo, tpBaseAd);
        try {
            // The container becomes visible before showAd runs, so it stays visible even if showAd
            // throws and the exception is swallowed.
            container.setVisibility(View.VISIBLE);
            // Construct a Render.
            manager.nativeAd.showAd(container,
                    new NativeAdRenderer(manager, activity), "");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdLoadFailed(TPAdError tpAdError) {
        // A failed load leaves the container's visibility as it was.
        super.onAdLoadFailed(tpAdError);
    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
        super.onAdClicked(tpAdInfo);
        manager.markAdShown();
    }
}
