/*
 * Base for the app's activities. onCreate applies the stored language, or zh_tw when none is
 * stored, then sets the layout and binds views. Next it attaches the presenter when
 * createPresenter returns one, and finally runs initView and then initData. The presenter is
 * detached in onDestroy, and onResume reads the gender and night settings again.
 */
package com.jaltelio.novelmax.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import mvp.BasePresenter;
import mvp.BaseView;

import app.util.AppPrefs;

import app.config.DefaultSortOrder;

/**
 * 基类Activity
 *
 * @param <T> Presenter
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    public T presenter;

    public abstract T createPresenter();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String lan = AppPrefs.getInstance().prefs.getString("QIDIAN_LAN", "zh_tw");
        DefaultSortOrder.applyLanguage(this, lan);
        AppPrefs.isGender();

        // The language step runs before super.onCreate, ahead of any layout inflation.
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layoutId of zero or less skips setContentView, but ButterKnife still binds against the
        // decor view.
        if (layoutId > 0) {
            setContentView(layoutId);
        }

        ButterKnife.bind(this, getWindow().getDecorView());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        initView();

        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPrefs.isGender();
        AppPrefs.isNight();
    }
}
