/*
 * Checks WebViewActivity under Robolectric: the page it loads on start, and how its error view and
 * retry respond to a failed main-frame load. Both tests reach the WebView as the first child of
 * the first child of webViewQiDian, and read its loads, headers and reloads through its shadow.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrennovel.sparing.R;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsThePolicyPageWithItsHeaders() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The WebView sits two levels down inside webViewQiDian; these casts fail if that nesting
        // changes.
        WebView page = (WebView) ((ViewGroup) web.webViewQiDian.getChildAt(0)).getChildAt(0);
        assertEquals("https://reader-site.example/", shadowOf(page).getLastLoadedUrl());
        // The start load carries no extra HTTP headers.
        assertEquals(Collections.emptyMap(), shadowOf(page).getLastAdditionalHttpHeaders());
    }

    @Test
    public void failedLoadShowsErrorViewWhoseRetryReloads() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView page = (WebView) ((ViewGroup) web.webViewQiDian.getChildAt(0)).getChildAt(0);
        // A minimal main-frame GET request for the last loaded url, built by hand because the
        // error callback takes one.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(shadowOf(page).getLastLoadedUrl()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        View retry = web.findViewById(R.id.tvFailureRetyr);
        assertFalse(retry.isShown());
        // The error argument is null, so the client must show the retry view for a main-frame
        // failure without reading the error.
        shadowOf(page).getWebViewClient().onReceivedError(page, request, null);
        assertTrue(retry.isShown());
        // Retry hides the error view again and triggers exactly one reload.
        retry.performClick();
        assertFalse(retry.isShown());
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
