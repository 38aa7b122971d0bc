/*
 * Adapts an RxJava Observable to a Flowable. Each subscriber gets a DelegatingObserver, which
 * subscribes to the Observable and passes values, errors and completion through unchanged; the
 * same object serves as the subscriber's Subscription.
 */
package reactive.observable;

import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class WrappedObservable<T> extends Flowable<T> {

    public final Observable<T> source;

    public WrappedObservable(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(org.reactivestreams.Subscriber<? super T> observer) {
        source.subscribe(new DelegatingObserver<>(observer));
    }

    public static final class DelegatingObserver<T> implements Observer<T>, Subscription {

        public final org.reactivestreams.Subscriber<? super T> downstream;

        public io.reactivex.disposables.Disposable upstream;

        public DelegatingObserver(org.reactivestreams.Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void request(long n) {
            // Requests are ignored; values are passed on as the source emits them.
        }

        @Override
        public void cancel() {
            // upstream is set only in onSubscribe, so cancel must come after it; disposing stops
            // the Observable's emissions.
            upstream.dispose();
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            // The Disposable is stored before the downstream sees this Subscription, so a cancel
            // made inside downstream.onSubscribe can already dispose it.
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
