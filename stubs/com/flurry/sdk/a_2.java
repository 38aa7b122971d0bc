// Stand-in for the Flurry agent's state: whether it was started, and with which key.
package com.flurry.sdk;

public class a_2 {
    public static String appKey;

    public static void start(String key) {
        appKey = key;
    }

    public static boolean m() {
        return appKey != null;
    }
}
