/*
 * Base for Flowable operators wrapping one upstream Flowable; a null source throws
 * NullPointerException.
 */
package reactive.observable;

import java.util.Objects;

import io.reactivex.Flowable;

public abstract class AbstractSourceObservable<T, R> extends Flowable<R> {

    public final Flowable<T> source;

    public AbstractSourceObservable(Flowable<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
