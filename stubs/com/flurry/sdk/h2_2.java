// Stand-in for Flurry's session state change frame data.
package com.flurry.sdk;

public class h2_2 extends t2_2 {
    public final int previous;
    public final int current;

    public h2_2(int previous, int current) {
        this.previous = previous;
        this.current = current;
    }
}
