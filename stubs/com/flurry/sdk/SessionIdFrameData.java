// Stand-in for Flurry's session id frame data.
package com.flurry.sdk;

public class SessionIdFrameData extends FrameData {
    public final long sinceFirstLaunch;
    public final long startedAt;
    public final long elapsedAtStart;
    public final int index;

    public SessionIdFrameData(long sinceFirstLaunch, long startedAt, long elapsedAtStart, int index) {
        this.sinceFirstLaunch = sinceFirstLaunch;
        this.startedAt = startedAt;
        this.elapsedAtStart = elapsedAtStart;
        this.index = index;
    }
}
