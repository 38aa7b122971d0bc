/*
 * Loads three home-screen sections: banners, a featured book list and a small ranking. Each comes
 * from a JsonListSource built with the section type and a different second argument, runs on an io
 * thread and delivers on the main scheduler. Each section keeps its last result in a field and, on
 * failure, shows that kept copy again when one exists. detach does nothing, so requests are not
 * cancelled.
 */
package app.presenter;

import androidx.annotation.NonNull;

import app.base.BasePresenterImpl;
import contract.SuperMiniPresenter;
import contract.SuperMiniView;
import app.net.JsonListSource;
import app.net.ObserverBase;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.jaltelio.novelmax.netdata.minirank.BookMiniRank;
import com.jaltelio.novelmax.netdata.popular.BannerList;
import com.jaltelio.novelmax.netdata.popular.SuperBookList;

import core.scheduler.MainSchedulers;

public class HomePresenter extends BasePresenterImpl<SuperMiniView> implements SuperMiniPresenter {

    public BannerList banners;
    public SuperBookList superBooks;
    public BookMiniRank miniRank;

    @Override
    public void detach() {
    }

    @Override
    public void loadRankBooks(int type) {
        Observable.create(new JsonListSource(type, 3)).
                subscribeOn(Schedulers.io()).
                observeOn(MainSchedulers.getMainScheduler()).
                subscribe(new ObserverBase() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base handling runs first, then the last ranking is redrawn. With
                        // none held, the view gets no callback.
                        super.onError(e);
                        if (miniRank != null) {
                            view.showMiniRank(miniRank);
                        }
                    }

                    @Override
                    public void onNext(@NonNull Object objectBookMiniRank) {
                        BookMiniRank bookMiniRank = (BookMiniRank) objectBookMiniRank;
                        // Kept so that a later failure can redraw it.
                        miniRank = bookMiniRank;
                        view.showMiniRank(bookMiniRank);
                    }
                });

    }

    @Override
    public void loadBanners(int type) {
        Observable.create(new JsonListSource(type, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Without a kept list the banner error is shown, unlike the ranking, which
                        // stays silent.
                        super.onError(e);
                        if (banners != null) {
                            view.showBanners(banners);
                        } else {
                            view.showBannersError();
                        }
                    }

                    @Override
                    public void onNext(@NonNull Object objectBannerList) {
                        BannerList bannerList = (BannerList) objectBannerList;
                        banners = bannerList;
                        view.showBanners(bannerList);
                    }
                });
    }

    @Override
    public void loadSuperBooks(int type) {
        Observable.create(new JsonListSource(type, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    // Unlike the other two sections, this handler does not call super.onError.
                    public void onError(Throwable e) {
                        if (superBooks == null) {
                            view.showSuperError();
                        } else {
                            view.showSuperBooks(superBooks);
                        }
                    }

                    public void onNext(Object book) {
                        SuperBookList supBook = (SuperBookList) book;
                        // The field is replaced even by null. The view is then skipped, and a
                        // later failure shows the error state.
                        superBooks = supBook;
                        if (supBook != null && view != null) {
                            view.showSuperBooks(superBooks);
                        }
                    }
                });

    }
}
