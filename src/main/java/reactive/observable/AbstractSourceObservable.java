package reactive.observable;

import java.util.Objects;

import p1.e_2;

public abstract class AbstractSourceObservable<T, R> extends e_2<R> {

    public final e_2<T> source;

    public AbstractSourceObservable(e_2<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
