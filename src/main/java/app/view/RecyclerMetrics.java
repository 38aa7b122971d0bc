package app.view;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerMetrics {
    /**
     * Divides the RecyclerView's height by a divisor and adds an extra offset.
     *
     * @param rv      the RecyclerView
     * @param divisor divisor to apply on the height
     * @param extra   an extra pixel offset to add
     * @return computed offset in pixels
     */
    public static int computeRowOffset(RecyclerView rv, int divisor, int extra) {
        // Integer division truncates, and a divisor of 0 throws ArithmeticException. For example,
        // height 1000, divisor 3 and extra 10 give 343.
        return rv.getHeight() / divisor + extra;
    }
}
