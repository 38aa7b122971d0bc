/*
 * A log message with a millisecond timestamp, rendered as one line of text.
 */
package app.analytics;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public String message;
    public long timestamp;

    public LogEntry(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // Formats the timestamp as a date-time with a numeric zone offset in the US locale,
        // followed by ": ", the message and a trailing newline; format accepts the long as epoch
        // milliseconds.
        return new StringBuilder().append(LogEntry.dateFormat.format(this.timestamp)).append(": ").append(this.message).append("\n").toString();
    }
}
