/*
 * Holds one shared RxJava scheduler that posts work to the Android main looper. It is created in a
 * nested holder class and read once when MainSchedulers is initialised.
 */
package core.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

import io.reactivex.Scheduler;

/**
 * Android main thread scheduler.
 */
public final class MainSchedulers {
  public static final Scheduler mainScheduler;

  static {
    try {
      // A null scheduler or any other failure is rethrown through ExceptionHelper.wrapOrThrow,
      // which makes class initialisation fail.
      mainScheduler = MainSchedulerHolder.scheduler;
      if (mainScheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable t) {
      throw ExceptionHelper.wrapOrThrow(t);
    }
  }

  public static Scheduler getMainScheduler() {
    return Objects.requireNonNull(mainScheduler, "scheduler == null");
  }

  public static final class MainSchedulerHolder {
    /**
     * async is false, so workers post plain messages, not asynchronous ones.
     */
    public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
