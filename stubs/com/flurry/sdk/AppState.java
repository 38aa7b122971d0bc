// Stand-in for Flurry's application states.
package com.flurry.sdk;

public enum AppState {
    FOREGROUND(1), BACKGROUND(2);

    public final int code;

    AppState(int code) {
        this.code = code;
    }
}
