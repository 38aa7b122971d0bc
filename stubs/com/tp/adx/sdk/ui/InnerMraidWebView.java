// Stand-in for TradPlus's MRAID web view: it keeps the screen metrics it was last given.
package com.tp.adx.sdk.ui;

import android.content.Context;
import android.webkit.WebView;

public class InnerMraidWebView extends WebView {
    public MraidScreenMetrics metrics;

    public InnerMraidWebView(Context context) {
        super(context);
    }

    public void handlePageLoad(MraidScreenMetrics metrics) {
        this.metrics = metrics;
    }

    public static class MraidScreenMetrics {
        public String screenRectDips;
        public String rootViewRectDips;
        public String defaultAdRectDips;
        public String currentAdRectDips;
    }
}
