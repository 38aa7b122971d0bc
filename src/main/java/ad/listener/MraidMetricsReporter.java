/*
 * Builds MRAID screen metrics for a banner and hands them to its web view through handlePageLoad.
 * It needs a finished layout, since it reads on-screen positions and sizes of the root view,
 * bannerView and creativeView; a creative that is not an InnerMraidWebView gets nothing.
 */
package ad.listener;

import android.util.DisplayMetrics;
import android.view.View;

import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.adx.sdk.ui.InnerMraidWebView;

public class MraidMetricsReporter implements Runnable {
    public final InnerBannerMgr banner;

    public MraidMetricsReporter(InnerBannerMgr innerBannerMgr) {
        this.banner = innerBannerMgr;
    }

    @Override
    public void run() {
        if (this.banner.creativeView instanceof InnerMraidWebView) {
            InnerMraidWebView.MraidScreenMetrics object = new InnerMraidWebView.MraidScreenMetrics();
            DisplayMetrics displayMetrics = this.banner.bannerView.getResources().getDisplayMetrics();
            object.screenRectDips = displayMetrics.widthPixels + "," + displayMetrics.heightPixels;
            // One two-slot array is reused for all three getLocationOnScreen calls, so each string
            // is built before the next call overwrites it.
            int[] nArray = new int[2];
            View view = this.banner.bannerView.getRootView();
            view.getLocationOnScreen(nArray);
            // Rect strings read x,y,width,height: a root view at (0,0) sized 1080x2340 gives
            // "0,0,1080,2340".
            object.rootViewRectDips = nArray[0] + "," + nArray[1] + "," + view.getWidth() + "," + view.getHeight();
            this.banner.bannerView.getLocationOnScreen(nArray);
            object.defaultAdRectDips = nArray[0] + "," + nArray[1] + "," + this.banner.bannerView.getWidth() + "," + this.banner.bannerView.getHeight();
            this.banner.creativeView.getLocationOnScreen(nArray);
            object.currentAdRectDips = nArray[0] + "," + nArray[1] + "," + this.banner.creativeView.getWidth() + "," + this.banner.creativeView.getHeight();
            ((InnerMraidWebView) this.banner.creativeView).handlePageLoad(object);
        }
    }

}
