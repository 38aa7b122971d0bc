/*
 * Plain mutable holder for one boolean switch, which defaults to false.
 */
package config;

public class Flags {

    public boolean enabled;
}
