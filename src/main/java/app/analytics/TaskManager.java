/*
 * Core and maximum pool size are both 1 and keep-alive is zero, so one worker runs the tasks one
 * at a time; their order is whatever the supplied queue yields, e.g. priority order for a priority
 * queue.
 */
package app.analytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on one thread, in the order its queue gives them.
 */
public class TaskManager<T> extends ThreadPoolExecutor {
    public final String name;

    public TaskManager(String name, TimeUnit unit, BlockingQueue<Runnable> queue) {
        super(1, 1, 0L, unit, queue);
        this.name = name;
    }
}
