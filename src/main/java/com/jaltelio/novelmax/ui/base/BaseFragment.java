/*
 * Base for the app's fragments. onCreate reads the gender and night preferences into fields and
 * attaches the presenter when one is created. onCreateView inflates getLayoutId and binds views to
 * that root, and onViewCreated then runs initView and initData. The presenter is detached in
 * onDestroyView.
 */
package com.jaltelio.novelmax.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import mvp.BasePresenter;
import mvp.BaseView;

import app.util.AppPrefs;

/**
 * 基类Fragment
 *
 * @param <T> Presenter
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    public T presenter;
    /**
     * Stays null until onCreateView has run.
     */
    public View rootView = null;
    public boolean prefersMale;
    public boolean nightMode;

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefersMale takes isGender() and nightMode takes isNight(). Both are read once per
        // onCreate, before initView reads them.
        prefersMale = AppPrefs.isGender();
        nightMode = AppPrefs.isNight();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView and initData run only after the view is inflated and bound, so subclasses can
        // use their @BindView fields and the preference fields there.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }
}
