// Stand-in for Flurry's session info frame.
package com.flurry.sdk;

import app.analytics.BaseEvent;

public class r2_2 extends BaseEvent {
    public final s2_2 data;

    public r2_2(s2_2 data) {
        super(data);
        this.data = data;
    }

    @Override
    public ji getType() {
        return ji.SESSION_INFO;
    }
}
