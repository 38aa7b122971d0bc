/*
 * Task manager for HTTP request tasks whose queue hands out the task with the lowest priority
 * number first.
 */
package app.analytics;

import com.flurry.sdk.HttpRequestTask;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class HttpRequestManager extends TaskManager<HttpRequestTask> {
    public static HttpRequestManager sInstance;

    public HttpRequestManager() {
        // The initial capacity of 11 only sizes the queue, which grows as needed; comparator mode
        // 0 orders by priority.
        super("HttpRequestManager", TimeUnit.MILLISECONDS, new PriorityBlockingQueue(11, new RunnablePriorityComparator(0)));
    }
}
