/*
 * Exposes one shared, mutable Flags instance through a public static field.
 */
package config;

public final class ConfigHolder {

    public static Flags config = new Flags();

}
