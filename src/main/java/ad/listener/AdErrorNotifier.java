package ad.listener;

import com.tp.adx.open.AdError;
import com.tp.adx.open.TPInnerAdListener;

public final class AdErrorNotifier {

    /**
     * Wraps the code and the message into an AdError. The listener must not be null.
     */
    public static void notifyLoadFailed(int code, String message, TPInnerAdListener listener) {
        listener.onAdLoadFailed(new AdError(code, message));
    }

}
