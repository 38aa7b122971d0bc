// Stand-in for Flurry's device identifiers frame data.
package com.flurry.sdk;

import java.util.Map;

public class DeviceIdsFrameData extends FrameData {
    public final Map<DeviceIdType, String> identifiers;
    public final boolean flag;

    public DeviceIdsFrameData(Map<DeviceIdType, String> identifiers, boolean flag) {
        this.identifiers = identifiers;
        this.flag = flag;
    }
}
