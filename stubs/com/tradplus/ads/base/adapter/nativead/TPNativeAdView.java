// Stand-in for TradPlus's native ad content: texts only, no images or media.
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    private final String title;
    private final String callToAction;

    public TPNativeAdView(String title, String callToAction) {
        this.title = title;
        this.callToAction = callToAction;
    }

    /**
     * In this stub the media view, images, image URLs, subtitle and ad source are always null; in
     * TradPlus they hold what the ad network supplied.
     */
    public View getMediaView() {
        return null;
    }

    public Drawable getMainImage() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public Drawable getIconImage() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return null;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdSource() {
        return null;
    }
}
