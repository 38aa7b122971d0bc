/*
 * Binds MainActivity's annotated fields to their views inside source and routes taps on the cover,
 * pause button and close button to target.click. Each lookup fails with the quoted description if
 * the view is missing or has the wrong type, and each click goes through a debouncing listener
 * that filters rapid repeats.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.views.HomeTsView;
import com.jaltelio.novelmax.views.navigations.HomeNavigation;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Views that carry listeners are also kept here, apart from the target's fields; the close
     * button has only a listener and no target field.
     */
    public View mainAniImgView;
    public View mainAniPauseView;
    public View closeView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.mainPager = Utils.castView(Utils.findRequiredView(source, R.id.mainPager, "field 'mainPager'"), R.id.mainPager, "field 'mainPager'", ViewPager.class);
        target.mainNavigation = Utils.castView(Utils.findRequiredView(source, R.id.mainNavigation, "field 'mainNavigation'"), R.id.mainNavigation,
                "field 'mainNavigation'", HomeNavigation.class);
        // One lookup serves both the field and the click listener.
        View view = Utils.findRequiredView(source,
                R.id.mainAniImg, "field 'mainAniImg' and method 'click'");
        target.mainAniImg = Utils.castView(view, R.id.mainAniImg, "field 'mainAniImg'", ImageView.class);
        mainAniImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.mainAniName = Utils.castView(Utils.findRequiredView(source,
                R.id.mainAniName, "field 'mainAniName'"), R.id.mainAniName, "field 'mainAniName'"
                , TextView.class);
        // view is reassigned inside this call, so the listener set just below attaches to the
        // pause button, not the cover.
        target.mainAniPause = Utils.castView(view = Utils.findRequiredView(source, R.id
                .mainAniPause, "field 'mainAniPause' and method 'click'"), R.id
                .mainAniPause, "field 'mainAniPause'", ImageView.class);
        mainAniPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.mainAniPlayer = Utils.castView(Utils.findRequiredView(source,
                R.id.mainAniPlayer, "field 'mainAniPlayer'"), R.id.mainAniPlayer,
                "field 'mainAniPlayer'", HomeTsView.class);
        (closeView = Utils.findRequiredView(source, R.id.ivMainAniClose, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
