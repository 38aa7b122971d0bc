/*
 * Subclasses must still write onNext, which stays abstract. The three empty steps mean that
 * completion and errors are ignored unless a subclass overrides them.
 */
package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose subscribe, complete and error steps do nothing, so callers override only
 * what they need.
 */
public abstract class ObserverBase<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
