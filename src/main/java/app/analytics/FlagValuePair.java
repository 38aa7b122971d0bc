/*
 * Immutable pair of an enabled flag and a string value, with no validation.
 */
package app.analytics;

public final class FlagValuePair {
    public final boolean enabled;
    public final String value;

    public FlagValuePair(boolean flag, String value) {
        this.enabled = flag;
        this.value = value;
    }
}
