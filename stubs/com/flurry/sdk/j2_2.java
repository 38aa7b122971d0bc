// Stand-in for Flurry's consent frame data.
package com.flurry.sdk;

public class j2_2 extends t2_2 {
    public final boolean gdprScope;
    public final Object consentStrings;

    public j2_2(boolean gdprScope, Object consentStrings) {
        this.gdprScope = gdprScope;
        this.consentStrings = consentStrings;
    }
}
