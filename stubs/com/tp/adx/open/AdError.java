// Stand-in for TradPlus's exchange ad error.
package com.tp.adx.open;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
