/*
 * Frame data in one of two shapes, picked by constructor: a properties map with its kind, or a
 * time zone. The other shape's fields are null and kind is 0 in the time-zone form, so a non-null
 * timeZone marks that form.
 */
package app.analytics;

import com.flurry.sdk.FrameData;

import java.util.Map;

/**
 * Frame data holding either session properties (with their kind) or a time zone.
 */
public final class PayloadHolder extends FrameData {
    public final Map properties;
    public final int kind;
    public final String timeZone;

    public PayloadHolder(Map properties, int kind) {
        this.properties = properties;
        this.kind = kind;
        this.timeZone = null;
    }

    public PayloadHolder(String timeZone) {
        this.properties = null;
        this.kind = 0;
        this.timeZone = timeZone;
    }
}
