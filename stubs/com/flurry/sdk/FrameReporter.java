// Stand-in for Flurry's frame reporter.
package com.flurry.sdk;

public class FrameReporter {
    public final Object timeSource;

    public FrameReporter(Object timeSource) {
        this.timeSource = timeSource;
    }
}
