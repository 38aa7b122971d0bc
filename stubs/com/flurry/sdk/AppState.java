// Stand-in for Flurry's application states.
package com.flurry.sdk;

public enum AppState {
    FOREGROUND(1), BACKGROUND(2);

    public final int d;

    AppState(int d) {
        this.d = d;
    }
}
