// Stand-in for TradPlus's adapter error.
package com.tradplus.ads.base.common;

public class TPError {
    public final String errorMsg;

    public TPError(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
