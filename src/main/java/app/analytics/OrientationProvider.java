package app.analytics;

import com.flurry.sdk.ji;
import com.flurry.sdk.t2_2;

public final class OrientationProvider extends BaseEvent {
    public static int orientation;
    /**
     * Zero is ignored, and a repeat of the stored value is not re-sent, so only real changes
     * dispatch.
     */
    public static void setOrientation(int value) {
        if (value == 0) {
            return;
        }
        if (orientation == value) {
            return;
        }
        orientation = value;
        EventManager.getInstance().dispatch(new OrientationProvider(new CountOrOrientationEvent(value, 1)));
    }

    public OrientationProvider(t2_2 data) {
        super(data);
    }

    @Override
    public final ji getType() {
        return ji.APP_ORIENTATION;
    }
}
