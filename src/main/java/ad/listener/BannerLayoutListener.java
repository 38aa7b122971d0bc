/*
 * Removes itself after the first global layout of the banner's view tree, then either ends the
 * show with code 14 or starts the impression path once. The isShowing flag lives on the manager
 * and is shared with it, and it guards against a second impression.
 */
package ad.listener;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.common.InnerImpressionUtils;
import com.tradplus.ads.common.util.LogUtil;

public class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InnerBannerMgr manager;
    public final ViewTreeObserver observer;

    public BannerLayoutListener(InnerBannerMgr innerBannerMgr, ViewTreeObserver viewTreeObserver) {
        this.manager = innerBannerMgr;
        this.observer = viewTreeObserver;
    }

    @Override
    public void onGlobalLayout() {
        // Removing from an observer that is no longer alive would throw IllegalStateException, so
        // removal is skipped then; this pass still runs to the end.
        if (this.observer.isAlive()) {
            this.observer.removeOnGlobalLayoutListener(this);
        }
        // When a returns true for bidInfo, no impression is attempted and sendShowEndAd receives
        // 14 instead.
        if (this.manager.a(this.manager.bidInfo)) {
            Log.v("InnerSDK", "adx banner time out");
            this.manager.innerSendEventMessage.sendShowEndAd(14);
        } else {
            // The width and height logged here are those measured in this layout pass.
            LogUtil.ownShow("adx banner " + this.manager.bannerView.getWidth() + " height = " + this.manager.bannerView.getHeight());
            // Setting isShowing before the impression makes later passes skip this path unless
            // isShowing is reset.
            if (!this.manager.isShowing) {
                this.manager.isShowing = true;
                // Under the default setting, the impression fires at once. Otherwise bannerView's
                // visibility decides.
                if (InnerImpressionUtils.isDefaultImpressionSetting(this.manager.payloadInfo)) {
                    this.manager.onImpression();
                } else {
                    this.manager.checkVisible(this.manager.bannerView);
                }
            }
        }
    }

}
