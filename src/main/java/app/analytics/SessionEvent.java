/*
 * Event carrying a session-id frame. create packs the time since first launch, the wall-clock
 * start, the elapsed-realtime start and a session index into the payload, and the type is always
 * SESSION_ID.
 */
package app.analytics;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.SessionIdFrameData;
import com.flurry.sdk.FrameData;

public final class SessionEvent extends BaseEvent {
    public SessionEvent(FrameData payload) {
        super(payload);
    }

    public static SessionEvent create(long timeSinceFirstLaunchMillis, long startedAtMillis, long elapsedRealtimeMillisAtStart, int index) {
        SessionIdFrameData payload = new SessionIdFrameData(timeSinceFirstLaunchMillis, startedAtMillis, elapsedRealtimeMillisAtStart, index);
        return new SessionEvent(payload);
    }

    @Override
    public final FrameType getType() {
        return FrameType.SESSION_ID;
    }
}
