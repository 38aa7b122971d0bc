// Stand-in for Flurry's session info frame.
package com.flurry.sdk;

public class r2_2 {
    public final s2_2 data;

    public r2_2(s2_2 data) {
        this.data = data;
    }
}
