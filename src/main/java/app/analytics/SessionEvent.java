package app.analytics;

import com.flurry.sdk.ji;
import com.flurry.sdk.SessionIdFrameData;
import com.flurry.sdk.t2_2;

public final class SessionEvent extends BaseEvent {
    public SessionEvent(t2_2 payload) {
        super(payload);
    }

    /**
     * Packs the four session timing values into the payload of a new open event.
     */
    public static SessionEvent create(long timeSinceFirstLaunchMillis, long startedAtMillis, long elapsedRealtimeMillisAtStart, int index) {
        SessionIdFrameData payload = new SessionIdFrameData(timeSinceFirstLaunchMillis, startedAtMillis, elapsedRealtimeMillisAtStart, index);
        return new SessionEvent(payload);
    }

    @Override
    public final ji getType() {
        return ji.SESSION_ID;
    }
}
