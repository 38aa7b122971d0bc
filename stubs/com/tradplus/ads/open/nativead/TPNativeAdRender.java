// Stand-in for TradPlus's native ad render: the app builds the ad's view, and the setters record
// which views take clicks and where the close control goes.
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

public abstract class TPNativeAdRender {
    final List<View> clickViews = new ArrayList<>();
    FrameLayout adChoicesContainer;

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView tpNativeAdView);

    private void record(View view, boolean clickable) {
        if (view != null && clickable) {
            clickViews.add(view);
        }
    }

    public void setImageView(ImageView view, boolean clickable) {
        record(view, clickable);
    }

    public void setIconView(ImageView view, boolean clickable) {
        record(view, clickable);
    }

    public void setTitleView(TextView view, boolean clickable) {
        record(view, clickable);
    }

    public void setSubTitleView(TextView view, boolean clickable) {
        record(view, clickable);
    }

    public void setCallToActionView(View view, boolean clickable) {
        record(view, clickable);
    }

    public void setAdChoicesContainer(FrameLayout container, boolean clickable) {
        adChoicesContainer = container;
        record(container, clickable);
    }
}
