/*
 * Replaces the process-wide default uncaught exception handler with one that forwards each crash
 * to every handler registered in a weak map, then to the handler that was installed before.
 */
package app.analytics;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class UncaughtExceptionHub {
    public static UncaughtExceptionHub instance;

    /**
     * Keys are weak, so a handler no longer strongly referenced elsewhere may drop out of the map.
     */
    public final Map<Thread.UncaughtExceptionHandler, Void> handlers = new WeakHashMap();
    /**
     * Field initializers run before the constructor body, so this captures the earlier default
     * handler, not the forwarding one.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public UncaughtExceptionHub() {
        Thread.setDefaultUncaughtExceptionHandler(new ForwardingHandler());
    }

    public final class ForwardingHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public final void uncaughtException(Thread thread, Throwable t) {
            Set<Thread.UncaughtExceptionHandler> handlerSet;
            synchronized (UncaughtExceptionHub.this.handlers) {
                handlerSet = UncaughtExceptionHub.this.handlers.keySet();
            }
            for (Thread.UncaughtExceptionHandler handler : handlerSet) {
                // Each handler's throwable is swallowed, so one failing handler does not stop the
                // rest or the earlier default.
                try {
                    handler.uncaughtException(thread, t);
                } catch (Throwable ignored) {}
            }
            if (UncaughtExceptionHub.this.defaultHandler != null) {
                try {
                    UncaughtExceptionHub.this.defaultHandler.uncaughtException(thread, t);
                } catch (Throwable ignored) {}
            }
        }
    }
}
