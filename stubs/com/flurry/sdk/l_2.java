// Stand-in for Flurry's network state provider: it keeps the last signal strength reported.
package com.flurry.sdk;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public class l_2 {
    public static int y;
    public PhoneStateListener w;
    public SignalStrength signalStrength;

    public static void m(l_2 provider, SignalStrength signalStrength) {
        if (signalStrength != null) {
            provider.signalStrength = signalStrength;
        }
    }
}
