/*
 * Gives every subclass a status bar whose colour comes from the colour resource in
 * statusBarColorRes. onCreate creates statusBarHelper, sets the resource to transparent and calls
 * applyStatusBarStyle. That method copies the colour, the font darkness and, where supported, the
 * navigation bar colour and icon darkness into the helper, then calls init. A subclass that
 * changes statusBarColorRes after onCreate has to call applyStatusBarStyle again before the new
 * colour shows.
 */
package com.jaltelio.novelmax.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import statusbar.StatusBarHelper;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.ui.base.BaseActivity;

import app.util.UiUtils;

import mvp.BasePresenter;

public abstract class BasebarActivity<T extends BasePresenter> extends BaseActivity<T> {

    public StatusBarHelper statusBarHelper;
    /**
     * 状态栏颜色
     */
    public int statusBarColorRes;

    /**
     * The colour resource is looked up again for each check. Any exception is swallowed, and it
     * also skips the steps after it, including init, so the bar can be left partly styled with no
     * sign of an error.
     */
    public void applyStatusBarStyle() {
        try {
            statusBarHelper.barParams.statusBarColor = getResources().getColor(statusBarColorRes);

            if (UiUtils.isDarkColor(getResources().getColor(statusBarColorRes)) || UiUtils.isDarkColor(getResources().getColor(statusBarColorRes))) {
                statusBarHelper.statusBarDarkFont(true, 0.2F);
            } else {
                statusBarHelper.statusBarDarkFont(false, 0.0F);
            }

            if (StatusBarHelper.isNavBarSupported()) {
                statusBarHelper.navigationBarColorInt(getResources().getColor(statusBarColorRes));
                if (UiUtils.isDarkColor(getResources().getColor(statusBarColorRes))){
                    statusBarHelper.navigationBarDarkIcon(true, 0.3F);
                }else {
                    statusBarHelper.navigationBarDarkIcon(false, 0.3F);
                }
            }
            // init comes last so that every parameter set above is already in place when the
            // helper applies them.
            statusBarHelper.init();
        } catch (Exception e) {
        }
    }

    /**
     * 配置改变的时候，更新状态栏
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A fresh helper is initialised here, not the stored statusBarHelper, and
        // applyStatusBarStyle is not called again.
        new StatusBarHelper(this).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 26 及以上，界面及其子控件不参与自动填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // The helper and the colour resource must be set before applyStatusBarStyle runs.
        // Otherwise the null helper throws inside its try block and the style is silently skipped.
        statusBarHelper = new StatusBarHelper(this);
        statusBarColorRes = R.color.transparent;
        applyStatusBarStyle();
    }
}
