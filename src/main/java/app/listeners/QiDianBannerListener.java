/*
 * Banner ad listener for the reader activity. A loaded ad makes both banner views visible, and a
 * click tells the ad manager that an ad was shown. Impressions and load failures only call through
 * to the base class, so a failed load leaves the banner views' visibility as it was.
 */
package app.listeners;

import android.view.View;

import ads.AdManager;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

public class QiDianBannerListener extends BannerAdListener {
    public final QiDianActivity activity;

    public QiDianBannerListener(QiDianActivity activity) {
        this.activity = activity;
    }

    @Override public void onAdLoaded(TPAdInfo tpAdInfo) {
        super.onAdLoaded(tpAdInfo);
        activity.adBanner.setVisibility(View.VISIBLE);
        activity.qdBanner.setVisibility(View.VISIBLE);
    }

    @Override public void onAdImpression(final TPAdInfo tpAdInfo) {
        super.onAdImpression(tpAdInfo);
    }

    @Override public void onAdClicked(final TPAdInfo tpAdInfo) {
        super.onAdClicked(tpAdInfo);
        AdManager.getInstance().markAdShown();
    }

    @Override public void onAdLoadFailed(TPAdError error) {
        super.onAdLoadFailed(error);
    }
}
