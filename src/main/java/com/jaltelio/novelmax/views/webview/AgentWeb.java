/*
 * Builds a FrameLayout holding a WebView, an optional progress strip along the top and an optional
 * hidden error layout, and connects the web view's clients to them. The constructor only assembles
 * views from an AgentBuilder. PreAgentWeb.ready adds the frame to the builder's parent, and go
 * loads a URL with the headers stored for its origin and shows the strip. A main-frame load error
 * shows the error view; tapping its retry view hides it and reloads.
 */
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
    /**
     * Holds the web view, the strip and the error view, added in that order so later ones draw on
     * top; ready() attaches this frame.
     */
    public final FrameLayout frame;
    public final WebView webView;
    public final IndicatorHolder indicatorHolder;
    public final PageLoader pageLoader;
    public final AgentBuilder builder;
    /**
     * Null when errorLayoutId is 0; the error callback checks for that.
     */
    public View errorView;

    public AgentWeb(AgentBuilder builder, Object unused) {
        this.builder = builder;
        Activity activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The strip exists only when useIndicator is set; the holder and the progress callback
        // both accept null.
        LoadingIndicator indicator = builder.useIndicator ? new LoadingIndicator(activity) : null;
        if (indicator != null) {
            // The strip is 3dp tall; at density 2.0 that is 6 pixels.
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        indicatorHolder = new IndicatorHolder(indicator);
        pageLoader = new PageLoader(webView);
        if (builder.errorLayoutId != 0) {
            // Inflated against frame so its layout parameters apply, but not attached yet, so it
            // can be hidden before it is added.
            errorView = LayoutInflater.from(activity).inflate(builder.errorLayoutId, frame, false);
            errorView.setVisibility(View.GONE);
            frame.addView(errorView);
            // With retryViewId 0 the whole error view is the retry target; a nonzero id must name
            // a view inside the error layout.
            View retry = builder.retryViewId != 0 ? errorView.findViewById(builder.retryViewId) : errorView;
            retry.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on subresources such as images are ignored; only a failure of the main
                // document shows the error view.
                if (request.isForMainFrame() && errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports progress from 0 to 100.
                if (indicator != null) {
                    indicator.onProgress(progress);
                }
            }
        });
    }

    /**
     * The settings: the activity, the parent view and the web view's layout parameters in it,
     * whether to show the loading indicator, the error layout and its retry view's id.
     */
    public static class AgentBuilder {
        public final Activity activity;
        /**
         * The frame is added here by ready(), so this must be set before ready() or go().
         */
        public ViewGroup parent;
        public boolean useIndicator;
        /**
         * Passed unchanged with the frame to parent.addView in ready().
         */
        public ViewGroup.LayoutParams layoutParams;
        /**
         * 0 means no error view is built.
         */
        public int errorLayoutId;
        /**
         * 0 makes the whole error view the retry target.
         */
        public int retryViewId;
        /** 1: the web view goes into the parent view. */
        public int attachMode = 1;

        public AgentBuilder(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * An AgentWeb that is put into its parent view by ready().
     */
    public static class PreAgentWeb {
        public final AgentWeb agentWeb;
        public boolean isReady;

        public PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * isReady guards the call so that repeated calls, including the one inside go, add the
         * frame only once; adding a view that already has a parent throws.
         */
        public PreAgentWeb ready() {
            if (!isReady) {
                agentWeb.builder.parent.addView(agentWeb.frame, agentWeb.builder.layoutParams);
                isReady = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            // Headers are looked up by the URL's origin; when nothing is stored for that origin
            // the lookup gives null and PageLoader gets null headers.
            agentWeb.pageLoader.loadUrl(url, agentWeb.pageLoader.headerStore.headerMap.get(agentWeb.pageLoader.headerStore.keyFor(url)));
            // The strip is shown after the load starts, and progress callbacks then drive it.
            if (agentWeb.indicatorHolder.indicator != null) {
                agentWeb.indicatorHolder.indicator.show();
            }
            return agentWeb;
        }
    }
}
