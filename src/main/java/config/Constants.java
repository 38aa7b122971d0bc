/*
 * Holds a single int constant, set to zero in a static initializer.
 */
package config;

public final class Constants {

    public static final int value;

    static {
        value = 0;
    }
}
