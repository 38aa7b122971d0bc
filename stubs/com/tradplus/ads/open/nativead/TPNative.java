// Stand-in for TradPlus's native ad: it loads at once; showAd has the render build a plain "Ad"
// view with a close control in its ad-choices container and puts it in the given container.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.AdPlaceholder;

public class TPNative {
    private final TPAdInfo info;
    private NativeAdListener listener;
    private ViewGroup shownIn;
    private View adView;

    public TPNative(Context context, String adUnitId) {
        info = new TPAdInfo(adUnitId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onAdLoaded(info, new TPBaseAd());
            }
        });
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        // The render always gets the same fixed title and call to action here, not the loaded ad's
        // content as in TradPlus.
        adView = render.renderAdView(new TPNativeAdView("Ad", "Open"));
        for (View view : render.clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(info));
        }
        if (render.adChoicesContainer != null) {
            // TradPlus puts the network's ad-choices mark here; this stub puts a close control
            // there that closes and destroys the ad.
            render.adChoicesContainer.addView(AdPlaceholder.closeView(container.getContext(), () -> {
                listener.onAdClosed(info);
                onDestroy();
            }));
        }
        container.removeAllViews();
        container.addView(adView);
        shownIn = container;
        listener.onAdImpression(info);
    }

    public void onDestroy() {
        if (shownIn != null) {
            shownIn.removeView(adView);
            shownIn = null;
        }
        listener = null;
    }
}
