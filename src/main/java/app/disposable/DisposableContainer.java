package app.disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import app.analytics.AppUtils;
import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a container for Disposables with O(1) add/remove complexity and
 * automatic disposal of the contents if the container is disposed.
 * <p>
 * To avoid memory leak the {@link Disposable} removed from this container would be disposed.
 */
public final class DisposableContainer implements Disposable, io.reactivex.internal.disposables.DisposableContainer {

	public OpenHashSet<Disposable> disposables;

    /**
     * Volatile so the fast checks outside the lock see disposal at once. Every path re-checks it
     * under the lock.
     */
    public volatile boolean disposed;

    public DisposableContainer() {
    }

    /**
     * Returns true if adding succeeds and false if this container is already disposed.
     */
    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // The unlocked check skips locking after disposal. The locked re-check covers a dispose()
        // racing with this add.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> ds = disposables;
                    if (ds == null) {
                        // The set is created lazily on the first successful add.
                        ds = new OpenHashSet<Disposable>();
                        disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }

        // Reached only when the container is already disposed. The argument is disposed at once so
        // it cannot leak.
        disposable.dispose();

        return false;
    }

    /**
     * Returns true if the remove succeeded, false if this container has been disposed
     */
    @Override
    public boolean delete(Disposable disposable) {
        // Removes without disposing; remove() adds the disposal.
        Objects.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> ds = disposables;
            if (ds == null) {
                return false;
            }
            // The set finds the entry by equality and removes it.
            if (!ds.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    public int size() {
        if (disposed) {
            return 0;
        }
        // Once disposed the size is always 0.
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            OpenHashSet<Disposable> set = disposables;
            return set != null ? set.size() : 0;
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The flag is set and the set detached under the lock, but the contents are disposed
            // outside it. Later adds then dispose their argument instead of storing it.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Dispose the contents by suppressing non-fatal Throwables per Disposable
        // and throwing a CompositeException afterwards if any Disposable throws.
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys();
        // The keys array holds null for empty slots; instanceof skips them.
        for (Object o : array) {
			if (o instanceof Disposable) {
				try {
					((Disposable) o).dispose();
				} catch (Throwable ex) {
					// A fatal error is rethrown at once and the rest are not disposed. Non-fatal
					// errors are collected and every item is still attempted.
					AppUtils.rethrowFatal(ex);
					if (errors == null) {
						errors = new ArrayList<Throwable>();
					}
					errors.add(ex);
				}
			}
        }
        if (errors != null) {
            // One error is rethrown on its own, through ExceptionHelper. Two or more are grouped
            // into a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Disposes only when the item was present and removed. Returns false after container
        // disposal.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

	@Override
	public boolean isDisposed() {
		return disposed;
    }
}
