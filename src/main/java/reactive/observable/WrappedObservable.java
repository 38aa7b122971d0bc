package reactive.observable;

import k3.c_2;

import p1.e_2;
import p1.k_2;
import p1.p_2;

public final class WrappedObservable<T> extends e_2<T> {

    public final k_2<T> source;

    public WrappedObservable(k_2<T> source) {
        this.source = source;
    }

    @Override
    public void b(k3.b_2<? super T> observer) {
        source.subscribe(new DelegatingObserver<>(observer));
    }

    public static final class DelegatingObserver<T> implements p_2<T>, c_2 {

        public final k3.b_2<? super T> downstream;

        public r1.b_2 upstream;

        public DelegatingObserver(k3.b_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void request(long n) {
            // Requests are ignored; values are passed on as the source emits them.
        }

        @Override
        public void cancel() {
            upstream.dispose();
        }

        @Override
        public void onSubscribe(r1.b_2 disposable) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable cause) {
            downstream.onError(cause);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
