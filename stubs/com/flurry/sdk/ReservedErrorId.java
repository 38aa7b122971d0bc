// Stand-in for Flurry's reserved error ids.
package com.flurry.sdk;

public enum ReservedErrorId {
    UNCAUGHT_EXCEPTION_ID("uncaught"), NATIVE_CRASH("native_crash");

    public final String id;

    ReservedErrorId(String id) {
        this.id = id;
    }
}
