/*
 * FutureTask that also keeps a weak reference to its runnable, so RunnablePriorityComparator can
 * read the task's priority after wrapping.
 */
package app.analytics;

import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

public final class WeakFutureTask<V> extends FutureTask<V> {
    public final WeakReference<Runnable> runnableRef;

    public WeakFutureTask(Runnable runnable, V result) {
        super(runnable, result);
        new WeakReference<>(null);
        this.runnableRef = new WeakReference<>(runnable);
    }
}
