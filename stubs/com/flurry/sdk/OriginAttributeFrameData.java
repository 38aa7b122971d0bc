// Stand-in for Flurry's origin attribute frame data.
package com.flurry.sdk;

import java.util.Map;

public class OriginAttributeFrameData extends FrameData {
    public final Object origin;
    public final Map<String, String> attributes;

    public OriginAttributeFrameData(Object origin, Map<String, String> attributes) {
        this.origin = origin;
        this.attributes = attributes;
    }
}
