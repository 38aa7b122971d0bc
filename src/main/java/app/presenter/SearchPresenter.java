/*
 * Runs three searches for a SearchView: a full search by keyword, suggestions for a key, and a
 * result list for a type. searchBooks and loadSearchResults keep their last result, so a later
 * failure is silent or shows the kept copy. matchBooks keeps nothing and reports each failure.
 * detach does nothing.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.config.DefaultSortOrder;
import contract.SearchContract;
import contract.SearchView;
import app.net.BookApi;
import app.net.JsonListSource;
import app.net.ObserverBase;
import app.net.RankApi;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.jaltelio.novelmax.netdata.fl.HoleBookBean;
import com.jaltelio.novelmax.netdata.sear.MatchBean;
import com.jaltelio.novelmax.netdata.sear.SearBookList;

import app.analytics.AppUtils;
import core.scheduler.MainSchedulers;

public class SearchPresenter extends BasePresenterImpl<SearchView> implements SearchContract {
    public SearBookList searchResult;
    public HoleBookBean holeBook;

    @Override
    public void detach() {
    }

    @Override
    public void searchBooks(String key) {
        // The request uses the localized key, but showResult receives the key as given.
        String localizedKey = AppUtils.localizeZhCn(key);
        new RankApi().fetchHoleBooks(localizedKey)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {

                    public void onError(Throwable e) {
                        // The error is shown only before any result is held; after a response
                        // arrives, failures are silent.
                        if (holeBook == null) {
                            view.showError();
                        }
                    }

                    public void onNext(Object objectHoleBookBean) {
                        HoleBookBean holeBookBean = (HoleBookBean) objectHoleBookBean;
                        // Stored even when null or empty. A null or empty result shows the empty
                        // state, and a failure after a null result shows the error.
                        holeBook = holeBookBean;
                        boolean isEmpty;
                        if (holeBookBean == null || holeBookBean.books == null || holeBookBean.books.isEmpty()) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            view.showEmpty();
                        } else {
                            view.showResult(holeBookBean, key);
                        }
                    }
                });
    }

    @Override
    public void matchBooks(String key) {
        // Unlike searchBooks, the key is sent as given, without localizing.
        new RankApi().createRetrofit("https://www.books.example")
                .create(BookApi.class)
                .suggestMatch(key, DefaultSortOrder.current)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {

                    public void onError(Throwable e) {
                        view.showSearchError();
                    }

                    public void onNext(Object objectMatchBean) {
                        MatchBean matchBean = (MatchBean) objectMatchBean;
                        view.showMatch(matchBean, key);
                    }
                });
    }

    @Override
    public void loadSearchResults(int type) {
        Observable.create(new JsonListSource(type, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    public void onError(Throwable e) {
                        // Falls back to the kept result while its data is non-null; otherwise the
                        // search error is shown.
                        if (searchResult == null || searchResult.data == null) {
                            view.showSearchError();
                        } else {
                            view.showSearchResults(searchResult);
                        }
                    }

                    public void onNext(Object book) {
                        SearBookList searBookList = (SearBookList) book;
                        // Kept even when its data is null. The view is told only when data is
                        // present, and a failure after a null-data result shows the error.
                        searchResult = searBookList;
                        if (searBookList.data != null) {
                            view.showSearchResults(searchResult);
                        }
                    }
                });
    }

}
