/*
 * Loads one page of books for a main tag and sub tag and hands it to the view. loadFlDetail first
 * posts a DetailLoadTask with the cache key, then fetches the page on an io thread and handles the
 * reply on the main scheduler. The latest reply is kept in detailList, so a later failure can
 * still show it. A fresh reply is also written to the disk cache under that key.
 */
package app.presenter;

import androidx.annotation.NonNull;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.netdata.fl.FlDetailList;

import io.reactivex.schedulers.Schedulers;
import app.base.BasePresenterImpl;
import app.config.DefaultSortOrder;
import contract.FlDetailContract;
import contract.FlDetailView;
import app.disposable.DisposableContainer;
import io.reactivex.disposables.Disposable;
import app.analytics.AppUtils;
import core.scheduler.MainSchedulers;
import app.net.BookApi;
import app.net.ObserverBase;
import app.net.RankApi;
import app.util.MainHandler;
import app.util.ObjectDiskCache;

/**
 * 分类详情列表 Presenter
 * 加载列表数据并写入磁盘缓存
 */
public class FlDetailPresenter extends BasePresenterImpl<FlDetailView> implements FlDetailContract {

    /**
     * Set while a request is in flight and reported by isLoading.
     */
    public boolean loading;
    /**
     * Holds the most recent reply, which onError falls back to when a later request fails.
     */
    public FlDetailList detailList;
    /**
     * Collects every request's subscription so detach can cancel them together.
     */
    public DisposableContainer disposables = new DisposableContainer();

    @Override
    public void loadFlDetail(int masterSex, String masterTag, String subTag, int pageIndex,
                             int pageSize, boolean fromCache) {
        // One request at a time. loading is cleared in onError, at the end of onNext and at detach,
        // and calls made meanwhile are dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        // The key leaves out the page index, so every page of one tag pair shares a key. For
        // example, masterSex 1 with tags A and B gives EXTRA_MASTER_TAG_BK1_A_B for page 0 and
        // page 3 alike.
        final String cacheKey = "EXTRA_MASTER_TAG_BK" + masterSex + "_" + masterTag + "_" + subTag;
        // Only the request gets the localized tags; the cache key above keeps the raw ones.
        final String encodedMasterTag = AppUtils.localizeZhCn(masterTag);
        final String encodedSubTag = AppUtils.localizeZhCn(subTag);
        // Posted before the request starts, with the key, the fromCache flag and the page index.
        MainHandler.execute(new DetailLoadTask(this, cacheKey, fromCache, pageIndex));
        new RankApi().createRetrofit("https://www.novel-api.example")
                .create(BookApi.class)
                .fetchTagBooks(masterSex, encodedMasterTag, encodedSubTag, pageIndex, pageSize, DefaultSortOrder.current)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    // A failure shows the error screen only when no earlier reply has books;
                    // otherwise the last good list is shown again.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        loading = false;
                        if (isEmptyDetail(FlDetailPresenter.this, detailList)) {
                            view.showError();
                        } else {
                            // pageIndex == 0 tells the view whether this is the first page.
                            view.showDetailList(detailList, pageIndex == 0);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object obj) {
                        FlDetailList responseData = (FlDetailList) obj;
                        detailList = responseData;
                        // Only a load with fromCache false can show the empty state and is saved
                        // to disk; with fromCache true the reply is shown as it is.
                        if (!fromCache) {
                            if (isEmptyDetail(FlDetailPresenter.this, responseData)) {
                                view.showEmpty();
                            } else {
                                view.showDetailList(detailList, pageIndex == 0);
                            }
                            ObjectDiskCache.getInstance(QiDianApp.instance)
                                    .writeObject(cacheKey, detailList);
                        } else {
                            view.showDetailList(responseData, pageIndex == 0);
                        }
                        // Cleared only after the view call and the disk write, so a new request
                        // can't start in between.
                        loading = false;
                    }
                });
    }

    /**
     * Empty means a null reply, a null book list or a list with no books.
     */
    public static boolean isEmptyDetail(FlDetailPresenter presenter, FlDetailList data) {
        return data == null || data.books == null || data.books.isEmpty();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void detach() {
        // The view's requests end with it; a view made again loads afresh in a new container.
        disposables.dispose();
        disposables = new DisposableContainer();
        loading = false;
    }
}
