// Stand-in for Flurry's origin attribute frame data.
package com.flurry.sdk;

import java.util.Map;

public class n2_2 extends t2_2 {
    public final Object origin;
    public final Map<String, String> attributes;

    public n2_2(Object origin, Map<String, String> attributes) {
        this.origin = origin;
        this.attributes = attributes;
    }
}
