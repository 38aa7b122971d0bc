/*
 * Tracks the last reported orientation in a static field and dispatches an orientation event only
 * when a new non-zero value arrives.
 */
package app.analytics;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.FrameData;

public final class OrientationProvider extends BaseEvent {
    public static int orientation;
    public static void setOrientation(int value) {
        if (value == 0) {
            return;
        }
        // Repeats are ignored, so values 1, 1, 2 dispatch two events, and 0 never changes the
        // stored value.
        if (orientation == value) {
            return;
        }
        orientation = value;
        EventManager.getInstance().dispatch(new OrientationProvider(new CountOrOrientationEvent(value, 1)));
    }

    public OrientationProvider(FrameData data) {
        super(data);
    }

    @Override
    public final FrameType getType() {
        return FrameType.APP_ORIENTATION;
    }
}
