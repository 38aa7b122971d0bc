// Stand-in for TradPlus's audience segments: it keeps each placement's custom values.
package com.tradplus.ads.base.util;

import java.util.HashMap;
import java.util.Map;

public class SegmentUtils {
    public static final Map<String, Map<String, String>> placementCustomMaps = new HashMap<>();

    public static void initPlacementCustomMap(String placementId, Map<String, String> customMap) {
        placementCustomMaps.put(placementId, customMap);
    }
}
