// Stand-in for the TradPlus ads SDK entry point: it records its settings and starts nothing.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    public static boolean cnServer;
    public static String appId;

    public static void setCnServer(boolean cnServer) {
        TradPlusSdk.cnServer = cnServer;
    }

    public static void initSdk(Context context, String appId) {
        TradPlusSdk.appId = appId;
    }
}
