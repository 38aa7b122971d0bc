// Stand-in for TradPlus's ad error.
package com.tradplus.ads.base.bean;

public class TPAdError {
    public final String errorMsg;

    public TPAdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
