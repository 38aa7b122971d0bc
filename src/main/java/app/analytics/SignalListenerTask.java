/*
 * Runs a signal-strength listener on the thread that executes it. safeRun gives the thread a
 * Looper, creates the owner's listener once if missing, registers it with the telephony service,
 * and then blocks in the loop that delivers callbacks.
 */
package app.analytics;

import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class SignalListenerTask extends com.flurry.sdk.AgentRunnable {
    public final com.flurry.sdk.NetworkStateProvider owner;

    public SignalListenerTask(com.flurry.sdk.NetworkStateProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void safeRun() {
        // Must come before the listener is built, because PhoneStateListener binds to the Looper
        // of the thread that constructs it.
        Looper.prepare();
        TelephonyManager telephonyManager = (TelephonyManager) AppContext.context.getSystemService("phone");
        com.flurry.sdk.NetworkStateProvider target = this.owner;
        if (target.listener == null) {
            target.listener = new SignalStrengthListener(target);
        }
        telephonyManager.listen(target.listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        Looper.loop();
    }
}
