/*
 * Loads a list of books for a type and gender and shows it, an empty state or an error on a
 * MoreListView. The last result is kept in moreList, so a failure after a non-null result is not
 * reported.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.contract.ItemLoader;
import app.contract.MoreListView;
import app.net.MoreListSource;
import app.net.ObserverBase;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.jaltelio.novelmax.netdata.MoreList;

import core.scheduler.MainSchedulers;

public class MoreListPresenter extends BasePresenterImpl<MoreListView> implements ItemLoader {

    public MoreList moreList;

    @Override
    public void detach() {
    }

    @Override
    public void loadMore(int type, int gender) {
        // MoreListSource takes the gender first and then the type, the reverse of loadMore's
        // parameters.
        Observable.create(new MoreListSource(gender, type))
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {

                    public void onError(Throwable e) {
                        // With a kept list the failure is silent and the view keeps what it
                        // already shows.
                        if (moreList == null) {
                            view.showErrorState();
                        }
                    }

                    public void onNext(Object objectMoreList) {
                        MoreList moreList = (MoreList) objectMoreList;
                        // Stored even when null or empty, so a later failure after a null result
                        // shows the error state.
                        MoreListPresenter.this.moreList = moreList;
                        boolean isEmpty;
                        if (moreList == null || moreList.data == null || moreList.data.isEmpty()) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            view.showEmptyState();
                        } else {
                            view.showBooks(moreList);
                        }
                    }
                });
    }

}
