package core.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

/** Android-specific Scheduler which uses a Handler to schedule actions. */
public final class HandlerScheduler extends Scheduler {
  public final Handler handler;

  /**
   * Constructs a {@link Scheduler} with the supplied {@link Handler}. All actions are posted using
   * {@link android.os.Message#obtain(Handler, Runnable)} with the provided {@link Handler}.
   *
   * @param handler a handler.
   * @param async ignored; workers are always created without asynchronous messages.
   */
  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
  }

  @Override
  public Worker createWorker() {
    return new HandlerWorker(handler, false);
  }

  @SuppressLint("NewApi")
  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run == null");
    Objects.requireNonNull(unit, "unit == null");
    
    // Direct tasks carry no token, so no worker's dispose removes them; only the returned
    // DelayedRunnable can.
    DelayedRunnable delayed = new DelayedRunnable(handler, run);
    Message message = Message.obtain(handler, delayed);
    // Handler treats a negative delay as zero, so the task runs as soon as the queue allows.
    handler.sendMessageDelayed(message, unit.toMillis(delay));

    return delayed;
  }

  public static final class HandlerWorker extends Worker {

    public final Handler handler;
    
    public final boolean async;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");

      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      DelayedRunnable delayed = new DelayedRunnable(handler, run);

      Message message = Message.obtain(handler, delayed);
      // The worker is the message token, so dispose() can remove all of its pending messages in
      // one call.
      message.obj = this;
      if (async) {
        message.setAsynchronous(true);
      }
      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(delayed);
        return EmptyDisposable.INSTANCE;
      }

      return delayed;
    }

    @Override
    public void dispose() {
      disposed = true;
      // Remove pending posted actions.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
    
  }

  /**
   * Wraps a task posted to a Handler. Disposing only removes it from the queue and cannot stop a
   * run already in progress.
   */
  public static final class DelayedRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed;

    public DelayedRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public void dispose() {
      // run() never checks disposed; removing the callback from the queue is what keeps it from
      // running.
      handler.removeCallbacks(this);

      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void run() {
      // Errors go to RxJavaPlugins.onError instead of escaping into the handler's Looper.
      try {
        runnable.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }
  }
}
