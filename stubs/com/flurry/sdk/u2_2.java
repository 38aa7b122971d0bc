// Stand-in for Flurry's frame reporter.
package com.flurry.sdk;

public class u2_2 {
    public final Object timeSource;

    public u2_2(Object timeSource) {
        this.timeSource = timeSource;
    }
}
