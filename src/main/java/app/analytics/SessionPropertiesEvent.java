/*
 * Event wrapper tagged as session properties, plus a helper that builds single-entry value maps.
 */
package app.analytics;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.FrameData;

import java.util.HashMap;
import java.util.Map;

public final class SessionPropertiesEvent extends BaseEvent {
    public SessionPropertiesEvent(final FrameData event) {
        super(event);
    }

    @Override
    public final FrameType getType() {
        return FrameType.SESSION_PROPERTIES;
    }

    /**
     * Returns a new map with one entry under "value", e.g. valueMap("x") gives {value=x}.
     */
    public static Map<String, String> valueMap(final String value) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("value", value);
        return map;
    }
}
