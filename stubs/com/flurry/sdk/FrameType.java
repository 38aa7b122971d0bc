// Stand-in for Flurry's frame types.
package com.flurry.sdk;

public enum FrameType {
    APP_INFO, SESSION_ID, SESSION_PROPERTIES, APP_ORIENTATION, SESSION_INFO, ANALYTICS_ERROR, FRAME
}
