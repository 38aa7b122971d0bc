/*
 * Builds the view for one loaded native ad. Each render inflates native_ads_layout and fills the
 * main image, icon, title, subtitle, call-to-action and sponsor label from the TPNativeAdView
 * where both the slot and the value exist. It then registers the slots with the TPNativeAdRender
 * setters. Slots with no value keep whatever the layout holds, and the AdManager constructor
 * argument is not kept.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrennovel.sparing.R;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

public class NativeAdRenderer extends TPNativeAdRender {
    public final Activity activity;

    public NativeAdRenderer(AdManager manager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewGroup createAdLayoutView() {
        LayoutInflater layoutInflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null root means the layout's root layout_ attributes take no effect
        // until the caller adds the view to a parent.
        ViewGroup nativeView = (ViewGroup)
                layoutInflater.inflate(R.layout.native_ads_layout, null);
        return nativeView;
    }

    @Override
    public ViewGroup renderAdView(TPNativeAdView adView) {
        // A fresh view tree per call, so two ads never share views.
        ViewGroup nativeView = createAdLayoutView();
        // Main image
        ImageView mainImage = nativeView.findViewById(com.tradplus.ads.open.R.id.tp_mopub_native_main_image);
        if (mainImage != null) {
            // Priority is media view, then drawable, then image URL; with none of them, the
            // ImageView is left untouched.
            if (adView.getMediaView() != null) {
                ViewGroup.LayoutParams layoutParams = mainImage.getLayoutParams();
                ViewParent viewParent = mainImage.getParent();
                // The media view takes the ImageView's place and layout params; when the ImageView
                // has no parent, nothing is swapped.
                if (viewParent != null) {
                    ViewGroup parent = (ViewGroup) viewParent;
                    parent.removeView(mainImage);
                    parent.addView(adView.getMediaView(), layoutParams);
                }
            } else if (adView.getMainImage() != null) {
                mainImage.setImageDrawable(adView.getMainImage());
            } else if (adView.getMainImageUrl() != null) {
                TPImageLoader.getInstance().loadImage(mainImage, adView.getMainImageUrl());
            }

        }
        // Icon image
        ImageView iconImage = nativeView.findViewById(com.tradplus.ads.open.R.id.tp_native_icon_image);
        if (iconImage != null) {
            // The icon prefers a ready drawable and only falls back to loading the URL.
            if (adView.getIconImage() != null) {
                iconImage.setImageDrawable(adView.getIconImage());
            } else if (adView.getIconImageUrl() != null) {
                TPImageLoader.getInstance().loadImage(iconImage, adView.getIconImageUrl());
            }
        }

        // Title
        TextView title = nativeView.findViewById(com.tradplus.ads.open.R.id.tp_native_title);
        if (title != null && adView.getTitle() != null) {
            title.setText(adView.getTitle());
        }

        // subtitle
        TextView subtitle = nativeView.findViewById(com.tradplus.ads.open.R.id.tp_native_text);
        if (subtitle != null && adView.getSubTitle() != null) {
            subtitle.setText(adView.getSubTitle());
        }

        // cta
        Button ctaButton = nativeView.findViewById(com.tradplus.ads.open.R.id.tp_native_cta_btn);
        if (ctaButton != null && adView.getCallToAction() != null) {
            ctaButton.setText(adView.getCallToAction());
        }

        // Adchoices view
        FrameLayout adChoicesView = nativeView.findViewById(com.tradplus.ads.open.R.id.tp_ad_choices_container);


        // This id comes from the app's own R, unlike the other slots, and the label is filled but
        // not registered below.
        TextView sponsor = nativeView.findViewById(R.id.tp_native_ad_sponsored_label);
        if (sponsor != null && adView.getAdSource() != null) {
            sponsor.setText(adView.getAdSource());
        }

        // Every slot is registered with true except the AdChoices container, which gets false and
        // is not filled here.
        setImageView(mainImage, true);
        setIconView(iconImage, true);
        setTitleView(title, true);
        setSubTitleView(subtitle, true);
        setCallToActionView(ctaButton, true);
        setAdChoicesContainer(adChoicesView, false);
        return nativeView;
    }
}
