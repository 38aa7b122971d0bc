// Stand-in for Flurry's named executor; the stand-in runs each task at once.
package com.flurry.sdk;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class TaskExecutor {
    public final String name;

    public TaskExecutor(String name, Object parent, boolean daemon) {
        this.name = name;
    }

    public Future<Void> submit(Runnable runnable) {
        FutureTask<Void> task = new FutureTask<>(runnable, null);
        task.run();
        return task;
    }

    public void execute(Runnable runnable) {
        runnable.run();
    }
}
