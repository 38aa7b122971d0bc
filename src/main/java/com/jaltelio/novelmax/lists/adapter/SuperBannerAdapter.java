/*
 * Supplies pages to a banner carousel. Each page is a full-size, centre-cropped ImageView held in
 * an ImageHolder. Binding loads the SuperBanner's qdHomeBanner URL through Glide with rounded
 * corners, a placeholder and an error image. The load happens only when one of two AppPrefs flags
 * is on.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.netdata.popular.SuperBanner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util.AppPrefs;
import app.util.UiUtils;

public class SuperBannerAdapter extends BannerAdapter {

    public SuperBannerAdapter(List banners) {
        super(banners);
    }

    @Override
    public Object onCreateHolder(ViewGroup viewGroup, int i) {
        // The page view is built in code instead of inflated, and it fills the parent in both
        // directions.
        ImageView imageView = new ImageView(viewGroup.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(Object holderObject, Object data, int position, int size) {
        ImageHolder holder = (ImageHolder) holderObject;
        SuperBanner banner = (SuperBanner) data;
        String url = banner.qdHomeBanner;
        ImageView imageView = holder.imageView;
        // When neither flag holds, nothing is loaded or cleared, so a recycled ImageView keeps the
        // image it last showed.
        if (AppPrefs.isAlbumEnabled() || AppPrefs.isOverTime()) {
            // Android 5.0 以下改用 http
            if (Build.VERSION.SDK_INT < 21) {
                // String.replace changes every occurrence of the text, so the scheme becomes http
                // along with any other "https" in the URL.
                url = url.replace("https", "http");
            }

            // The request is bound to the application instance rather than the view's context, so
            // it is not tied to the hosting screen's lifecycle.
            Glide.with(QiDianApp.instance)
                    .load(url)
                    .placeholder(R.drawable.banner_home_def)
                    .transform(new CenterCrop(), new RoundedCorners(UiUtils.dpToPxInt(8)))
                    .error(R.mipmap.ic_def_placer)
                    .into(imageView);
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
