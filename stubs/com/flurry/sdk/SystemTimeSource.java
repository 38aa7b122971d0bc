// Stand-in for Flurry's clock.
package com.flurry.sdk;

import app.analytics.TimeSource;

public class SystemTimeSource implements TimeSource {
    public long now() {
        return System.currentTimeMillis();
    }
}
