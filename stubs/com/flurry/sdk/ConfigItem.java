// Stand-in for a Flurry config item: its JSON as given.
package com.flurry.sdk;

import org.json.JSONObject;

public class ConfigItem {
    public final JSONObject json;

    public ConfigItem(JSONObject json) {
        this.json = json;
    }
}
