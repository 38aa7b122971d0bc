// Stand-in for Flurry's consent frame data.
package com.flurry.sdk;

public class ConsentFrameData extends FrameData {
    public final boolean gdprScope;
    public final Object consentStrings;

    public ConsentFrameData(boolean gdprScope, Object consentStrings) {
        this.gdprScope = gdprScope;
        this.consentStrings = consentStrings;
    }
}
