// Stand-in for Flurry's application states.
package com.flurry.sdk;

public enum p_2 {
    FOREGROUND(1), BACKGROUND(2);

    public final int d;

    p_2(int d) {
        this.d = d;
    }
}
