/*
 * Its type is always FRAME, and the payload goes to BaseEvent's constructor; kind only tells
 * frames of the same type apart, and is 0 when no kind is given.
 */
package app.analytics;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.FrameData;

/**
 * A frame of the given kind; the one-argument form has kind 0.
 */
public final class EventDispatch extends BaseEvent {
    public final int kind;

    public EventDispatch(FrameData payload, int kind) {
        super(payload);
        this.kind = kind;
    }

    public EventDispatch(FrameData payload) {
        this(payload, 0);
    }

    @Override
    public FrameType getType() {
        return FrameType.FRAME;
    }
}
