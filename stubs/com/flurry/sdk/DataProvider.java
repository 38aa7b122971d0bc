// Stand-in for Flurry's provider base: it keeps the callbacks registered with subscribe() and runs each
// task at once.
package com.flurry.sdk;

import app.analytics.Callback;

import java.util.ArrayList;
import java.util.List;

public class DataProvider<T> {
    public final String name;
    public final List<Callback<T>> callbacks = new ArrayList<>();

    public DataProvider(String name) {
        this.name = name;
    }

    public void subscribe(Callback<T> callback) {
        callbacks.add(callback);
    }

    public void runTask(AgentRunnable task) {
        task.run();
    }
}
