package ad.listener;

import com.tp.adx.open.AdError;
import com.tp.adx.open.TPInnerAdListener;

public final class AdErrorNotifier {

    /**
     * Wraps code n and the message into an AdError. The listener must not be null.
     */
    public static void notifyLoadFailed(int n, String string, TPInnerAdListener tPInnerAdListener) {
        tPInnerAdListener.onAdLoadFailed(new AdError(n, string));
    }

}
