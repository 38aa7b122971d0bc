// Stand-in for Flurry's session info: api key, session id, start time and instant-app info.
package com.flurry.sdk;

import app.analytics.FlagValuePair;

public class c_2 {
    public String a;
    public long b;
    public long c;
    public FlagValuePair d;
}
