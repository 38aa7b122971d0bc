/*
 * Defines a named logging contract with error and debug levels, and an error form that takes a
 * throwable.
 */
package log;

public interface Logger {

    String getName();
    void error(String message);
    void error(String message, Throwable throwable);
    void debug(String message);
}
