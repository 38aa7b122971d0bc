package app.analytics;

import com.flurry.sdk.fk;
import com.flurry.sdk.u2_2;

public final class EventManager {
    public static EventManager instance;
    public SessionManager sessionManager;
    public TimeSource timeSource;
    public u2_2 reporter;

    public EventManager() {
        this.sessionManager = new SessionManager();
        this.timeSource = new com.flurry.sdk.SystemTimeSource();
        this.reporter = new u2_2(this.timeSource);
    }

    /**
     * The event is dropped silently when the tracker has no receiver.
     */
    public final void dispatch(Event event) {
        fk receiver = this.sessionManager.tracker.receiver;
        if (receiver != null) {
            receiver.l(event);
        }
    }

    /**
     * Lazily creates the single shared instance under the class lock.
     */
    public static synchronized EventManager getInstance() {
        EventManager eventManager;
        synchronized (EventManager.class) {
            if (instance == null) {
                instance = new EventManager();
            }
            eventManager = instance;
        }
        return eventManager;
    }
}
