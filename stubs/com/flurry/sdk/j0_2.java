// Stand-in for Flurry's remote config store; the stand-in keeps values in memory only, so saving
// them does nothing.
package com.flurry.sdk;

import java.util.HashMap;
import java.util.Map;

public class j0_2 {
    public final Map<String, String> a = new HashMap<>();
    public final Map<String, String> b = new HashMap<>();
    public Object c;

    public static void g(Object target, Map<String, String> values, Object unused, boolean activated) {
    }
}
