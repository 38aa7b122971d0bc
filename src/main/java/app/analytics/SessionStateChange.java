package app.analytics;

import com.flurry.sdk.p_2;

public final class SessionStateChange {
    public final p_2 previous;
    public final p_2 current;

    public SessionStateChange(final p_2 previous, final p_2 current) {
        this.previous = previous;
        this.current = current;
    }

    /**
     * Throws NullPointerException if either state is null. The output has no separators, e.g.
     * "PreviousXCurrentY".
     */
    @Override
    public final String toString() {
        return "Previous" + this.previous.toString() + "Current" + this.current.toString();
    }
}
