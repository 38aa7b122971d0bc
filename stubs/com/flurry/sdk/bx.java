// Stand-in for a Flurry config item: its JSON as given.
package com.flurry.sdk;

import org.json.JSONObject;

public class bx {
    public final JSONObject json;

    public bx(JSONObject json) {
        this.json = json;
    }
}
