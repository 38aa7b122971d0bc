package com.jaltelio.novelmax.views.webview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import browser.LoadingIndicator;
import browser.PageLoader;

import support.IndicatorHolder;

/**
 * A plain WebView put into a parent view, with an optional loading indicator and an error view
 * whose retry view reloads the page.
 */
public class AgentWeb {
    public final FrameLayout frame;
    public final WebView webView;
    public final IndicatorHolder f;
    public final PageLoader n;
    public final b_2 builder;
    public View errorView;

    public AgentWeb(b_2 builder, Object unused) {
        this.builder = builder;
        Activity activity = builder.a;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        LoadingIndicator indicator = builder.c ? new LoadingIndicator(activity) : null;
        if (indicator != null) {
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        }
        f = new IndicatorHolder(indicator);
        n = new PageLoader(webView);
        if (builder.h != 0) {
            errorView = LayoutInflater.from(activity).inflate(builder.h, frame, false);
            errorView.setVisibility(View.GONE);
            frame.addView(errorView);
            View retry = builder.i != 0 ? errorView.findViewById(builder.i) : errorView;
            retry.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (indicator != null) {
                    indicator.onProgress(progress);
                }
            }
        });
    }

    /**
     * The settings: a the activity, b the parent view and d the web view's layout parameters in
     * it, c whether to show the loading indicator, h the error layout and i its retry view's id.
     */
    public static class b_2 {
        public final Activity a;
        public ViewGroup b;
        public boolean c;
        public ViewGroup.LayoutParams d;
        public int h;
        public int i;
        /** 1: the web view goes into the parent view b. */
        public int j = 1;

        public b_2(Activity activity) {
            this.a = activity;
        }
    }

    /**
     * An AgentWeb that is put into its parent view by a().
     */
    public static class c_2 {
        public final AgentWeb a;
        public boolean b;

        public c_2(AgentWeb agentWeb) {
            this.a = agentWeb;
        }

        public c_2 a() {
            if (!b) {
                a.builder.b.addView(a.frame, a.builder.d);
                b = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            a();
            a.n.loadUrl(url, a.n.headerStore.headerMap.get(a.n.headerStore.keyFor(url)));
            if (a.f.indicator != null) {
                a.f.indicator.show();
            }
            return a;
        }
    }
}
