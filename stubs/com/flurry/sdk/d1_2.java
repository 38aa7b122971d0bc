// Stand-in for Flurry's clock.
package com.flurry.sdk;

public class d1_2 {
    public long now() {
        return System.currentTimeMillis();
    }
}
