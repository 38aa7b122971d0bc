// Stand-in for the Open Measurement SDK's ad session owners.
package com.iab.omid.library.tradplus.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
