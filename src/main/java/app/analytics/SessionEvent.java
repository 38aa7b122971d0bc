package app.analytics;

import com.flurry.sdk.ji;
import com.flurry.sdk.q2_2;
import com.flurry.sdk.t2_2;

public final class SessionEvent extends BaseEvent {
    public SessionEvent(t2_2 payload) {
        super(payload);
    }

    /**
     * Packs the four session timing values into the payload of a new open event.
     */
    public static SessionEvent create(long timeSinceFirstLaunchMillis, long startedAtMillis, long elapsedRealtimeMillisAtStart, int index) {
        q2_2 payload = new q2_2(timeSinceFirstLaunchMillis, startedAtMillis, elapsedRealtimeMillisAtStart, index);
        return new SessionEvent(payload);
    }

    @Override
    public final ji getType() {
        return ji.SESSION_ID;
    }
}
