/*
 * Forwards signal strength changes to the owner, throttled by wall-clock time since the last
 * forwarded change.
 */
package app.analytics;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalStrengthListener extends PhoneStateListener {
    public long lastReportTime;
    public final com.flurry.sdk.NetworkStateProvider owner;

    public SignalStrengthListener(com.flurry.sdk.NetworkStateProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastReportTime;
        // report at most once per hour
        if (elapsed > 3600000L) {
            this.lastReportTime = currentTimeMillis;
            com.flurry.sdk.NetworkStateProvider.updateSignalStrength(this.owner, signalStrength);
        }
    }
}
