/*
 * Holds a global error handler and routes errors to it: onError normalizes the throwable, calls
 * the handler, and falls back to the current thread's uncaught-exception handler. initScheduler
 * runs a scheduler factory and rethrows its failures as unchecked exceptions.
 */
package rx.error;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.functions.Consumer;

public final class RxPlugins {

    /**
     * Marked volatile so a handler set on one thread is seen by others; null means no handler is
     * installed.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    public static void setErrorHandler(Consumer<? super Throwable> errorHandler) {
        RxPlugins.errorHandler = errorHandler;
    }

    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        try {
            // A null scheduler and any exception from the callable both pass through
            // ExceptionHelper.wrapOrThrow.
            return Objects.requireNonNull(defaultScheduler.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void onError(Throwable error) {
        // Read once into a local so a concurrent setErrorHandler cannot swap the handler between
        // the null check and the call.
        Consumer<? super Throwable> f = errorHandler;

        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // errors that are not known bug types are wrapped as undeliverable
            if (!(error instanceof OnErrorNotImplementedException
                    || error instanceof MissingBackpressureException
                    || error instanceof IllegalStateException
                    || error instanceof NullPointerException
                    || error instanceof IllegalArgumentException
                    || error instanceof CompositeException)) {
                // For example, an IOException reaches the handler wrapped in
                // UndeliverableException, while an IllegalStateException passes through unchanged.
                error = new UndeliverableException(error);
            }
        }

        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                // If the handler itself throws, that exception goes to the uncaught handler, and
                // the original error is then reported below as well.
                e.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }

        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
