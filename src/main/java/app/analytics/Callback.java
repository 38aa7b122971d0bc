/*
 * Single-method callback; LocationNotifier calls handle once per registered callback with the
 * provider's state.
 */
package app.analytics;

/**
 * Receives each value a provider or frame source hands on.
 */
public interface Callback<T> {
    void handle(T value);
}
