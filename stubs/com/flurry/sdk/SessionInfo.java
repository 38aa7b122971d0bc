// Stand-in for Flurry's session info: api key, session id, start time and instant-app info.
package com.flurry.sdk;

import app.analytics.FlagValuePair;

public class SessionInfo {
    public String apiKey;
    public long sessionId;
    public long startTime;
    public FlagValuePair instantAppInfo;
}
