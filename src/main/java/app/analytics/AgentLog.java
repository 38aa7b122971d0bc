/*
 * Writes text to the Android log only when logging is enabled and the level is at or above
 * logLevel. Long text is split into pieces of at most 4000 characters.
 */
package app.analytics;

import android.text.TextUtils;
import android.util.Log;

public final class AgentLog {
    @SuppressWarnings("unused")
    public static boolean enabled = false;

    // 2 VERBOSE; 3 DEBUG; 4 INFO; 5 WARN; 6 ERROR; 7 ASSERT;
    public static int logLevel = Log.WARN;

    private static final int MAX_LOG_SIZE = 4000;

    public static void log(int level, String tag, String str) {
        if (!enabled) {
            return;
        }
        if (logLevel > level) {
            // do not log anything at a lower level than the configured one
            return;
        }
        printChunked(level, tag, str);
    }

    public static void logError(int level, String tag, String message, Throwable throwable) {
        String str = message + "\n" + Log.getStackTraceString(throwable);
        log(level, tag, str);
    }

    public static void printChunked(int level, String tag, String str) {
        int length = TextUtils.isEmpty(str) ? 0 : str.length();
        int pos = 0;
        while (pos < length) {
            int size = MAX_LOG_SIZE;
            // The end index is the text end for the last piece and pos plus 4000 otherwise. For
            // example, 9000 characters give pieces 0-4000, 4000-8000 and 8000-9000.
            int chunkSize = size > (length - pos) ? length : pos + size;
            String msg = str.substring(pos, chunkSize);
            // Stops at the first write that reports zero or fewer bytes, so the remaining pieces
            // are dropped.
            if (Log.println(level, "FlurryAgent", msg) <= 0) {
                return;
            }
            pos = chunkSize;
        }
    }
}
