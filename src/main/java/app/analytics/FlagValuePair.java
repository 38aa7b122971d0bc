package app.analytics;

/**
 * Immutable pair. The constructor accepts a null value unchecked.
 */
public final class FlagValuePair {
    public final boolean flag;
    public final String value;

    public FlagValuePair(boolean flag, String value) {
        this.flag = flag;
        this.value = value;
    }
}
