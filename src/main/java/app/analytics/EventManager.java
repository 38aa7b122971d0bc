/*
 * Process-wide singleton that wires together a session manager, a system time source and a frame
 * reporter built on that time source. dispatch forwards an event to the receiver of the session
 * manager's tracker, and events are dropped while that receiver is null.
 */
package app.analytics;

import com.flurry.sdk.FrameReceiver;
import com.flurry.sdk.FrameReporter;

public final class EventManager {
    public static EventManager instance;
    public SessionManager sessionManager;
    public TimeSource timeSource;
    public FrameReporter reporter;

    public EventManager() {
        this.sessionManager = new SessionManager();
        this.timeSource = new com.flurry.sdk.SystemTimeSource();
        this.reporter = new FrameReporter(this.timeSource);
    }

    public final void dispatch(Event event) {
        FrameReceiver receiver = this.sessionManager.tracker.receiver;
        if (receiver != null) {
            receiver.receive(event);
        }
    }

    /**
     * Created lazily on first call, under the class lock.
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
