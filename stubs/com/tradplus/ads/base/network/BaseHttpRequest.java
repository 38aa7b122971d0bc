// Stand-in for TradPlus's HTTP request; the ads stand-ins make no requests, so sending one does
// nothing.
package com.tradplus.ads.base.network;

public class BaseHttpRequest {
    public static void a(BaseHttpRequest request) {
    }
}
