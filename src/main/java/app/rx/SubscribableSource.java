/*
 * Abstract Observable base that adds subscribeTo, which takes a consumer of Disposable; subclasses
 * supply it along with subscribeActual.
 */
package app.rx;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public abstract class SubscribableSource<T> extends Observable<T> {
    public abstract void subscribeTo(Consumer<? super Disposable> listener);
}
