/*
 * Only the two lifecycle calls are here; the loading methods live in each screen's own contract.
 */
package mvp;

/**
 * A screen's presenter: attached when the screen is created and detached when it is destroyed.
 */
public interface BasePresenter {

    void attachView(BaseView view);

    void detach();
}
