package app.analytics;

import com.flurry.sdk.ji;
import com.flurry.sdk.t2_2;

/**
 * Wraps frame data and tags it with the APP_INFO type.
 */
public final class AppInfoData extends BaseEvent {
    public AppInfoData(t2_2 data) {
        super(data);
    }

    @Override
    public final ji getType() {
        return ji.APP_INFO;
    }
}
