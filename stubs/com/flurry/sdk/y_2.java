// Stand-in for Flurry's reserved error ids.
package com.flurry.sdk;

public enum y_2 {
    UNCAUGHT_EXCEPTION_ID("uncaught"), NATIVE_CRASH("native_crash");

    public final String c;

    y_2(String c) {
        this.c = c;
    }
}
