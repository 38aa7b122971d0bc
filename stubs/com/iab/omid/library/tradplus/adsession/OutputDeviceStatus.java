// Stand-in for the Open Measurement SDK's output device states.
package com.iab.omid.library.tradplus.adsession;

public enum OutputDeviceStatus {
    NOT_DETECTED, UNKNOWN
}
