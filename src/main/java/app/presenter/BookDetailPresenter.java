/*
 * Loads one page of a category listing and shows it on a DetailView, using a disk-cached first
 * page as a fallback. loadBookList drops calls while a request is in flight. It posts a
 * DetailLoadTask that reads the cache into detailList, then starts the network request. That
 * request's callbacks replace detailList, update the view and, for a non-forced first page,
 * rewrite the cache. The loading flag and the subscriptions container are shared by those
 * callbacks and detach.
 */
package app.presenter;

import androidx.annotation.NonNull;

import app.analytics.AppUtils;
import app.base.BasePresenterImpl;
import app.config.DefaultSortOrder;
import app.contract.DetailView;
import contract.FeedLoader;
import io.reactivex.disposables.Disposable;
import app.disposable.DisposableContainer;
import app.net.BookApi;
import app.net.ObserverBase;
import app.net.RankApi;
import io.reactivex.schedulers.Schedulers;
import app.util.MainHandler;
import app.util.ObjectDiskCache;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.netdata.fl.FlDetailBook;
import com.jaltelio.novelmax.netdata.fl.FlDetailList;

import core.scheduler.MainSchedulers;

import java.util.List;

public class BookDetailPresenter extends BasePresenterImpl<DetailView> implements FeedLoader {
    public DisposableContainer subscriptions = new DisposableContainer();
    public FlDetailList detailList;
    public boolean loading;

    /**
     * A null list, a null books field or an empty books list all count as empty. The presenter
     * argument is not read.
     */
    public static boolean isListEmpty(BookDetailPresenter presenter, FlDetailList list) {
        if (list != null) {
            List<FlDetailBook> books = list.books;
            if (books != null && !books.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void detach() {
        // The view's requests end with it; a view made again loads afresh in a new container.
        subscriptions.dispose();
        subscriptions = new DisposableContainer();
        loading = false;
    }

    @Override
    public void loadBookList(int type, String male, String category, String state, int page, int limit, boolean force) {
        // A call made while a request is in flight is dropped, not queued. onNext, onError and
        // detach clear the flag.
        if (loading) {
            return;
        }
        // The three filters are localized before they go into both the cache key and the request,
        // so the cached entry matches what was fetched.
        male = AppUtils.localizeZhCn(male);
        category = AppUtils.localizeZhCn(category);
        state = AppUtils.localizeZhCn(state);
        loading = true;
        // Disk-cache key of this category listing
        final String cacheKey = new StringBuilder().append("EXTRA_ASSORT_BK").append("_").append(type)
                .append("_").append(male).append("_").append(category).append("_").append(state).toString();
        // The cache read is posted before the request starts. A successful response then replaces
        // whatever detailList the cache put there.
        MainHandler.post(new DetailLoadTask(this, cacheKey, force, page));
        new RankApi().createRetrofit("https://www.books.example")
                .create(BookApi.class)
                .fetchClassBooks(type, male, category, state, page, limit, DefaultSortOrder.current)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so that detach can dispose this request.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object objectBookList) {
                        FlDetailList bookList = (FlDetailList) objectBookList;
                        detailList = bookList;
                        // When force is false, an empty result shows the empty state. When force
                        // is true, the list is shown even if empty. page == 1 tells the view it is
                        // a first page: page 1 gives true, page 2 gives false.
                        if (!force) {
                            if (isListEmpty(BookDetailPresenter.this, bookList)) {
                                view.showEmpty();
                            } else {
                                view.showList(detailList, page == 1);
                            }
                        } else {
                            view.showList(bookList, page == 1);
                        }
                        // Only a non-forced, non-empty first page is written, so forced loads and
                        // later pages leave the cached listing as it was.
                        if (!force && page == 1 && !isListEmpty(BookDetailPresenter.this, detailList)) {
                            ObjectDiskCache.getInstance(QiDianApp.instance).writeObject(cacheKey, detailList);
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loading = false;
                        // detailList may still hold the cached or an earlier list. If that list
                        // has books, it is shown instead of the error.
                        if (isListEmpty(BookDetailPresenter.this, detailList)) {
                            view.showError();
                        } else {
                            view.showList(detailList, page == 1);
                        }
                    }
                });
    }
}
