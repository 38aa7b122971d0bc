/*
 * Shows one web page inside the bound webViewQiDian container, using AgentWeb with a loading
 * indicator, an error layout and a retry view. initView builds the AgentWeb and makes it ready. It
 * then fetches or creates the header map stored under the page's key, loads the page with those
 * headers and shows the indicator. There is no presenter, initData does nothing, and the back view
 * finishes the activity.
 */
package com.jaltelio.novelmax.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import browser.LoadingIndicator;
import browser.PageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.ui.base.BaseActivity;
import com.jaltelio.novelmax.views.webview.AgentWeb;

import headers.HeaderStore;

import mvp.BasePresenter;

import java.util.Map;
import java.util.Objects;

import support.IndicatorHolder;

public class WebViewActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.webViewQiDian)
    public LinearLayout webViewQiDian;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        // Configure the web view inside webViewQiDian, with an error page and retry button
        AgentWeb.AgentBuilder builder = new AgentWeb.AgentBuilder(this);
        // The web view fills the container in both width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        builder.parent = webViewQiDian;
        builder.layoutParams = params;
        builder.useIndicator = true;
        builder.errorLayoutId = R.layout.load_fail;
        builder.retryViewId = R.id.tvFailureRetyr;
        if (builder.attachMode == 1) {
            // Throws NullPointerException with this message if parent is null. Here parent was just set to
            // the bound webViewQiDian.
            Objects.requireNonNull(builder.parent, "ViewGroup is null,Please check your parameters .");
        }
        AgentWeb.PreAgentWeb preAgentWeb = new AgentWeb.PreAgentWeb(new AgentWeb(builder, null));
        // ready() runs once, and runs again only if isReady is still false afterwards; agentWeb
        // and its pageLoader are read only after this.
        preAgentWeb.ready();
        if (!preAgentWeb.isReady) {
            preAgentWeb.ready();
        }
        AgentWeb agentWeb = preAgentWeb.agentWeb;
        PageLoader pageLoader = agentWeb.pageLoader;
        HeaderStore headerStore = pageLoader.headerStore;
        // Look up the headers kept for this URL, creating an empty set if there are none
        String key = headerStore.keyFor("https://reader-site.example/");
        // The new map is stored in headerMap before loading, so a later lookup with the same key
        // returns this same map rather than creating another empty one.
        Map headers;
        if (headerStore.headerMap.get(key) == null) {
            headers = new ArrayMap<>();
            headerStore.headerMap.put(key, headers);
        } else {
            headers = headerStore.headerMap.get(key);
        }
        pageLoader.loadUrl("https://reader-site.example/", headers);
        if (!TextUtils.isEmpty("https://reader-site.example/")) {
            IndicatorHolder indicatorHolder = agentWeb.indicatorHolder;
            // The indicator is shown only when both the holder and its indicator are non-null; if
            // either is missing, loading goes on with no indicator.
            if (indicatorHolder != null) {
                LoadingIndicator indicator = indicatorHolder.indicator;
                if (indicator != null) {
                    indicator.show();
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Only R.id.back is handled; any other view id reaching this method does nothing.
     */
    @OnClick({R.id.back})
    public void clickItem(View v) {
        switch (v.getId()) {
            case R.id.back://关闭Activity
                finish();
                break;
        }
    }
}
