package app.analytics;

import com.flurry.sdk.ji;
import com.flurry.sdk.t2_2;

/**
 * A frame of the given kind; the one-argument form has kind 0.
 */
public final class EventDispatch extends BaseEvent {
    public final int kind;

    public EventDispatch(t2_2 payload, int kind) {
        super(payload);
        this.kind = kind;
    }

    public EventDispatch(t2_2 payload) {
        this(payload, 0);
    }

    @Override
    public ji getType() {
        return ji.FRAME;
    }
}
