// Stand-in for Flurry's session info frame data.
package com.flurry.sdk;

public class SessionInfoFrameData extends FrameData {
    public final String apiKey;
    public final int reportType;
    public final long sessionId;
    public final long startedAt;

    public SessionInfoFrameData(String apiKey, int reportType, long sessionId, long startedAt) {
        this.apiKey = apiKey;
        this.reportType = reportType;
        this.sessionId = sessionId;
        this.startedAt = startedAt;
    }
}
