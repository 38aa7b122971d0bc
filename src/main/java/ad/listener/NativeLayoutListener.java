/*
 * Runs once on the first global layout of a native ad's container tree: it unregisters itself,
 * then either pushes error "900" or starts the impression path a single time. The manager fields
 * isShowing and adContainer are written here and shared with InnerNativeMgr, so the flag must be
 * reset there before another impression can fire.
 */
package ad.listener;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.common.InnerImpressionUtils;

public class NativeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InnerNativeMgr manager;
    public final ViewTreeObserver observer;
    public final ViewGroup container;

    public NativeLayoutListener(InnerNativeMgr innerNativeMgr, ViewTreeObserver viewTreeObserver, ViewGroup viewGroup) {
        this.manager = innerNativeMgr;
        this.observer = viewTreeObserver;
        this.container = viewGroup;
    }

    @Override
    public void onGlobalLayout() {
        // Removal is skipped on a dead observer, where it would throw IllegalStateException.
        if (this.observer.isAlive()) {
            this.observer.removeOnGlobalLayoutListener(this);
        }
        // A true result from a for bidInfo sends "900" and skips the impression entirely.
        if (this.manager.a(this.manager.bidInfo)) {
            Log.v("InnerSDK", "adx native time out");
            this.manager.pushErrorNotification("900");
        } else {
            Log.i("InnerSDK", "mIsShowing = " + this.manager.isShowing);
            // Setting isShowing first makes later layout passes skip the impression path unless
            // isShowing is reset.
            if (!this.manager.isShowing) {
                this.manager.isShowing = true;
                // With the default impression setting, container is stored in adContainer before
                // onImpression. Otherwise it goes to checkVisible.
                if (InnerImpressionUtils.isDefaultImpressionSetting(this.manager.payloadInfo)) {
                    this.manager.adContainer = this.container;
                    this.manager.onImpression();
                } else {
                    this.manager.checkVisible(this.container);
                }
            }
        }
    }

}
