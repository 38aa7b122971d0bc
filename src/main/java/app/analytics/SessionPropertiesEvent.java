package app.analytics;

import com.flurry.sdk.ji;
import com.flurry.sdk.t2_2;

import java.util.HashMap;
import java.util.Map;

public final class SessionPropertiesEvent extends BaseEvent {
    public SessionPropertiesEvent(final t2_2 event) {
        super(event);
    }

    @Override
    public final ji getType() {
        return ji.SESSION_PROPERTIES;
    }

    /**
     * Returns a new mutable map with a single "value" entry, which may be null.
     */
    public static Map<String, String> valueMap(final String value) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("value", value);
        return map;
    }
}
