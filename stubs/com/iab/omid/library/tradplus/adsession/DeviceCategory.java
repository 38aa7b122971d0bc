// Stand-in for the Open Measurement SDK's device categories.
package com.iab.omid.library.tradplus.adsession;

public enum DeviceCategory {
    CTV, MOBILE, OTHER
}
