/*
 * Holds no ordering logic; priority is a plain mutable field, 0 unless set.
 */
package app.analytics;

/**
 * A task with a priority; lower values run first.
 */
public abstract class PriorityRunnable implements Runnable {
    public int priority;
}
