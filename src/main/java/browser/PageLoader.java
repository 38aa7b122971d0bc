/*
 * loadUrl passes the caller's header map straight to the WebView along with the url. Each loader
 * makes its own header store when it is built.
 */
package browser;

import android.webkit.WebView;

import headers.HeaderStore;

import java.util.Map;

/**
 * Loads pages in a WebView with the headers kept for their origin.
 */
public class PageLoader {
    public final HeaderStore headerStore = new HeaderStore();
    public final WebView webView;

    public PageLoader(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }
}
