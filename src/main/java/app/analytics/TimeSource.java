/*
 * A one-method clock, so frame stamps can come from any source that is plugged in.
 */
package app.analytics;

/**
 * The clock that frames are stamped with.
 */
public interface TimeSource {
    long now();
}
