// Stand-in for Flurry's session state change frame data.
package com.flurry.sdk;

public class SessionStateFrameData extends FrameData {
    public final int previous;
    public final int current;

    public SessionStateFrameData(int previous, int current) {
        this.previous = previous;
        this.current = current;
    }
}
