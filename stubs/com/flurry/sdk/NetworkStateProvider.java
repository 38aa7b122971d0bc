// Stand-in for Flurry's network state provider: it keeps the last signal strength reported.
package com.flurry.sdk;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public class NetworkStateProvider {
    public PhoneStateListener listener;
    public SignalStrength signalStrength;

    public static void updateSignalStrength(NetworkStateProvider provider, SignalStrength signalStrength) {
        if (signalStrength != null) {
            provider.signalStrength = signalStrength;
        }
    }
}
