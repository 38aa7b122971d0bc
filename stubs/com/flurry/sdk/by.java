// Stand-in for Flurry's remote config data: each fetched key with its value and whether it was
// activated; k() tells the listener that activation is complete.
package com.flurry.sdk;

import android.util.Pair;

import app.player.PlayerCallback;

import java.util.HashMap;
import java.util.Map;

public class by {
    public boolean r;
    public final Map<String, Pair<String, Boolean>> o = new HashMap<>();
    public final j0_2 k = new j0_2();
    public PlayerCallback listener;
    public boolean activated;

    public void k(Object unused, boolean fromCache) {
        activated = true;
        if (listener != null) {
            listener.setPaused(fromCache);
        }
    }

    /** The activated value of key, or null. */
    public String value(String key) {
        Pair<String, Boolean> pair = o.get(key);
        return pair != null && pair.second ? pair.first : null;
    }
}
