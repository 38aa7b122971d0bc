// Stand-in for a Flurry report frame's data: subclasses add their fields to the JSON.
package com.flurry.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class FrameData {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
