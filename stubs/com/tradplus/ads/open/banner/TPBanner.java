// Stand-in for TradPlus's banner: loading succeeds at once and the banner shows a plain "Ad" row
// with a close control inside itself.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.AdPlaceholder;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        TPAdInfo info = new TPAdInfo(adUnitId);
        AdPlaceholder.post(() -> {
            listener.onAdLoaded(info);
            removeAllViews();
            addView(AdPlaceholder.create(getContext(), () -> listener.onAdClicked(info), () -> {
                removeAllViews();
                listener.onAdClosed(info);
            }));
            listener.onAdImpression(info);
        });
    }
}
