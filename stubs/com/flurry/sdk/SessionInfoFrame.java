// Stand-in for Flurry's session info frame.
package com.flurry.sdk;

import app.analytics.BaseEvent;

public class SessionInfoFrame extends BaseEvent {
    public final SessionInfoFrameData data;

    public SessionInfoFrame(SessionInfoFrameData data) {
        super(data);
        this.data = data;
    }

    @Override
    public FrameType getType() {
        return FrameType.SESSION_INFO;
    }
}
