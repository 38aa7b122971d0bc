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

import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import app.util.AppPrefs2;
import app.net.LocalBookSite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public final LocalBookSite site = new LocalBookSite();

    @Test
    public void loadsPolicyPageFromBookSite() throws Exception {
        AppPrefs2 prefs = AppPrefs2.getInstance();
        prefs.editor.putString("QD_REAL_DEST", "localhost:" + LocalBookSite.server.port());
        prefs.editor.commit();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView page = (WebView) ((ViewGroup) web.webViewQiDian.getChildAt(0)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("https://localhost:" + LocalBookSite.server.port() + "/policy", url);

        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init((KeyStore) null);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, trust.getTrustManagers(), new SecureRandom());
        HttpsURLConnection served = (HttpsURLConnection) new URL(url).openConnection();
        served.setSSLSocketFactory(ssl.getSocketFactory());
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void failedLoadShowsErrorViewWhoseRetryReloads() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView page = (WebView) ((ViewGroup) web.webViewQiDian.getChildAt(0)).getChildAt(0);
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
        shadowOf(page).getWebViewClient().onReceivedError(page, request, null);
        assertTrue(retry.isShown());
        retry.performClick();
        assertFalse(retry.isShown());
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
