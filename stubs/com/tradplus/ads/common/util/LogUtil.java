// Stand-in for TradPlus's log.
package com.tradplus.ads.common.util;

import android.util.Log;

public class LogUtil {
    public static void ownShow(String message) {
        Log.i("TradPlus", message);
    }
}
