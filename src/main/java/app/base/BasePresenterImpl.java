/*
 * attachView stores the screen as V without a checked cast, so the wrong screen type fails only
 * where view is later used; detach sets it to null.
 */
package app.base;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * A presenter that holds its screen as view, typed as the screen's contract.
 */
public class BasePresenterImpl<V> implements BasePresenter {
    public V view;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        this.view = (V) view;
    }

    @Override
    public void detach() {
        view = null;
    }
}
