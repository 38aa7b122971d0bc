/*
 * Wraps frame data as an event that reports the app info frame type.
 */
package app.analytics;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.FrameData;

public final class AppInfoData extends BaseEvent {
    public AppInfoData(FrameData data) {
        super(data);
    }

    @Override
    public final FrameType getType() {
        return FrameType.APP_INFO;
    }
}
