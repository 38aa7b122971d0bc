// Stand-in for TradPlus's impression settings: every ad uses the default (impression on show).
package com.tp.common;

public class InnerImpressionUtils {
    public static boolean isDefaultImpressionSetting(Object payloadInfo) {
        return true;
    }
}
