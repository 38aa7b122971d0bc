/*
 * Connects the two views a PageTabActivity needs from its layout: each is found by id in the given
 * root view and cast to its expected type, and a missing or mistyped view makes the lookup throw
 * instead of leaving the field null.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageTabActivity_ViewBinding implements Unbinder {

    @UiThread
    public PageTabActivity_ViewBinding(PageTabActivity pageTabActivity, View view) {
        pageTabActivity.exploreTab = Utils.castView(Utils.findRequiredView(view, R.id.exploreTab, "field 'exploreTab'"), R.id.exploreTab, "field 'exploreTab'", MagicIndicator.class);
        pageTabActivity.explorePager = Utils.castView(Utils.findRequiredView(view, R.id.explorePager, "field 'explorePager'"), R.id.explorePager, "field 'explorePager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
