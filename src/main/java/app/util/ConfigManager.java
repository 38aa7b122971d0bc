/*
 * One shared instance with kind 0 is made when the class loads. Instances made directly carry
 * their own fixed kind.
 */
package app.util;

/**
 * The app's configuration holder; an instance with a kind is also posted as an event.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager(0);

    public final int kind;

    public ConfigManager(int kind) {
        this.kind = kind;
    }

    public static ConfigManager getInstance() {
        return instance;
    }
}
