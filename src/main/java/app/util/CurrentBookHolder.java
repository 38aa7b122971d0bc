/*
 * One shared instance holds the current book in an untyped public field, which is null until
 * something sets it.
 */
package app.util;

/**
 * Holds the book being listened to.
 */
public class CurrentBookHolder {
    private static final CurrentBookHolder instance = new CurrentBookHolder();

    public Object current;

    public static CurrentBookHolder getInstance() {
        return instance;
    }
}
