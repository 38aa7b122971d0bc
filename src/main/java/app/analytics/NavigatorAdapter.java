/*
 * A mutable record of one error report, filled field by field; its maps and list are raw types, so
 * their contents go unchecked.
 */
package app.analytics;

import java.util.List;
import java.util.Map;

/**
 * An error to report: its id, time, message, details, throwable, parameters and log entries.
 */
public final class NavigatorAdapter {
    public String errorId;
    public long timestamp;
    public String message;
    public String details;
    public Throwable throwable;
    public Map parameters;
    public Map extraParameters;
    public List entries;
}
