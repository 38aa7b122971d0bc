/*
 * Reports an ad adapter's failed load by wrapping the message in a TPError and passing it to the
 * listener.
 */
package app.ads;

import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.common.TPError;

public final class AdLoadFailureNotifier {

    public static void notifyFailed(String message, TPLoadAdapterListener listener) {
        listener.loadAdapterLoadFailed(new TPError(message));
    }
}
