/*
 * An immutable pair of a device id map keyed by id type and a flag; the map is stored as passed.
 */
package app.analytics;

import com.flurry.sdk.DeviceIdType;

import java.util.Map;

/**
 * The device identifiers of a session, with the flag sent along with them.
 */
public final class BookSaveHelper {
    public final Map<DeviceIdType, String> identifiers;
    public final boolean flag;

    public BookSaveHelper(Map<DeviceIdType, String> identifiers, boolean flag) {
        this.identifiers = identifiers;
        this.flag = flag;
    }
}
