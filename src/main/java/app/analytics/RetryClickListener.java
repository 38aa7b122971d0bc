/*
 * init only sets a static flag, so later calls change nothing further.
 */
package app.analytics;

/**
 * Readies the report sender before the first session report.
 */
public final class RetryClickListener {
    public static boolean initialized;

    public static void init() {
        initialized = true;
    }
}
