/*
 * Comparator for a priority queue of runnables. In mode 0 it orders them by the priority read from
 * PriorityRunnable, either directly or through the weak reference in WeakFutureTask.
 */
package app.analytics;

import java.util.Comparator;

public final class RunnablePriorityComparator implements Comparator {
    public final int priority;

    public RunnablePriorityComparator(int priority) {
        this.priority = priority;
    }

    // Tasks without a priority, or whose task was collected, sort last.
    public static int priorityOf(final Runnable runnable) {
        int priority;
        if (runnable == null) {
            priority = Integer.MAX_VALUE;
        } else {
            PriorityRunnable priorityRunnable = null;
            if (runnable instanceof WeakFutureTask) {
                // The referenced runnable must be a PriorityRunnable, or the cast throws.
                priorityRunnable = (PriorityRunnable) ((WeakFutureTask<?>) runnable).runnableRef.get();
                if (priorityRunnable == null) {
                    priority = Integer.MAX_VALUE;
                    return priority;
                }
            } else if (runnable instanceof PriorityRunnable) {
                priorityRunnable = (PriorityRunnable) runnable;
            } else {
                return Integer.MAX_VALUE;
            }
            priority = priorityRunnable.priority;
        }
        return priority;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final int priority = this.priority;
        byte b = 0;
        switch (priority) {
            case 0: {
                final int priorityOf = priorityOf((Runnable) o);
                final int priorityOf2 = priorityOf((Runnable) o2);
                // Compares with < and > rather than by subtraction, so MAX_VALUE against a
                // negative priority cannot overflow. For example, priorities 2 and 5 give -1, so
                // the task with priority 2 leaves the queue first.
                if (priorityOf < priorityOf2) {
                    b = -1;
                    return b;
                }
                if (priorityOf > priorityOf2) {
                    b = 1;
                }
                return b;
            }
            // Any mode other than 0 treats all tasks as equal.
            default: {
                return 0;
            }
        }
    }
}
