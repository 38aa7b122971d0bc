// Stand-in for Flurry's application state provider: it keeps its listeners.
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppStateProvider {
    public final List<Object> listeners = new ArrayList<>();

    public void subscribe(Object listener) {
        listeners.add(listener);
    }
}
