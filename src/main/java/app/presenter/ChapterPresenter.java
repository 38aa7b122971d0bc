/*
 * Loads a book's chapter list, its first chapter, its info and related books, and reports each
 * result or failure to an InfoView. loadChapters fills the chapters field, and loadFirstChapter
 * depends on it: it does nothing until chapters holds an entry. holeBook keeps the last
 * related-books result so later failures go unreported. Only the first-chapter request is kept as
 * a disposable, and detach cancels it; the other requests are not tracked.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.base.BasePresenterImpl;
import app.config.DefaultSortOrder;
import contract.InfoPresenter;
import contract.InfoView;
import app.net.ObserverBase;
import app.net.RankApi;
import app.net.BookApi;
import app.analytics.AppUtils;
import io.reactivex.schedulers.Schedulers;
import app.util.MainHandler;

import com.jaltelio.novelmax.netdata.chars.ChapterData;
import com.jaltelio.novelmax.netdata.chars.ChapterParent;
import com.jaltelio.novelmax.netdata.fl.HoleBookBean;
import com.jaltelio.novelmax.netdata.sear.QdBookList;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.CharRoot;

import core.scheduler.MainSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChapterPresenter extends BasePresenterImpl<InfoView> implements InfoPresenter {
    /**
     * Filled by loadChapters. Its first entry is the one loadFirstChapter fetches.
     */
    public List<CharDetail> chapters;
    public HoleBookBean holeBook;
    public io.reactivex.disposables.Disposable firstChapter;


    @Override
    public void detach() {
        // Only the first-chapter request is cancelled; the info, chapters and related-books
        // requests keep running.
        if (firstChapter != null) firstChapter.dispose();
    }

    @Override
    public void loadFirstChapter(String bookID) {

        // With no chapter list loaded there is no link to fetch, so the call returns and the view
        // gets no callback at all.
        if (chapters == null || chapters.isEmpty()) {
            return;
        }
        // Fetches the first entry, whose link and index were set by loadChapters.
        final CharDetail charDetail = chapters.get(0);

        new RankApi().fetchCharRoot(charDetail.link)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(Object func) {
                        CharRoot charRoot = (CharRoot) func;

                        try {
                            // The timestamp is one hour past the current time: loaded at t
                            // milliseconds, it becomes t + 3,600,000.
                            charRoot.setTimeMillis(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1L));
                            charRoot.setChaPos(charDetail.getCurrIndex());
                            charRoot.id = bookID;
                            charRoot.setChaUrl(charDetail.link);
                            // The chapter and its content are handed to a BookDataTask on the main
                            // handler before the view is told.
                            MainHandler.post(new BookDataTask(charDetail, charRoot));
                            // Any exception while stamping or showing is reported as a failure.
                            view.onFirstChapterLoaded(charRoot, charDetail.t);
                        } catch (Exception e) {
                            view.onFirstChapterFailed();
                        }
                    }

                    // A failure is reported to the view.
                    @Override
                    public void onError(Throwable throwable) {
                        view.onFirstChapterFailed();
                    }

                    // The disposable is kept so that detach cancels the request.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        firstChapter = disposable;
                    }
                });
    }

    @Override
    public void loadRelatedBooks(String bookName) {
        // The name is localized before it is sent.
        bookName = AppUtils.localizeZhCn(bookName);
        new RankApi().fetchHoleBooks(bookName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    public void onError(Throwable e) {
                        // A failure is reported only while no result is held. Once a response has
                        // arrived, later failures are silent.
                        if (holeBook == null) {
                            view.onRelatedBooksFailed();
                        }

                    }

                    public void onNext(Object objectHoleBookBean) {
                        HoleBookBean holeBookBean = (HoleBookBean) objectHoleBookBean;
                        holeBook = holeBookBean;

                        boolean isEmpty;
                        // A null bean, null books or an empty list is still passed to
                        // onRelatedBooksLoaded, so the view must handle a null or empty bean.
                        if (holeBookBean == null || holeBookBean.books == null || holeBookBean.books.isEmpty()) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            view.onRelatedBooksLoaded(holeBookBean);
                        } else {
                            view.onRelatedBooksLoaded(holeBookBean);
                        }
                    }
                });
    }

    @Override
    public void loadBookInfo(String bookID) {
        // Book info is not kept. Each failure is reported, and a success is shown only when the
        // response is non-null and a view is attached.
        new RankApi().createRetrofit("https://www.books.example")
                .create(BookApi.class)
                .fetchBookInfo(bookID, DefaultSortOrder.current)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    public void onError(Throwable throwable) {
                        view.onBookInfoFailed();
                    }

                    public void onNext(Object objectQdBookList) {
                        QdBookList qdBookList = (QdBookList) objectQdBookList;
                        // A null response or a detached view drops the result with no callback
                        // either way.
                        if (qdBookList != null && view != null) {
                            view.onBookInfoLoaded(qdBookList);
                        }
                    }
                });
    }

    @Override
    public void loadChapters(String bookID) {
        new RankApi().fetchChapters(bookID)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new ObserverBase() {
                    public void onError(Throwable throwable) {
                        view.onChaptersFailed();
                    }

                    public void onNext(Object objectChapterParent) {
                        ChapterParent chapterParent = (ChapterParent) objectChapterParent;
                        // A null parent or null data produces neither a loaded nor a failed
                        // callback.
                        if (chapterParent != null) {
                            ChapterData chapterData = chapterParent.data;
                            if (chapterData != null && view != null) {
                                // chapters changes only when data is present and a view exists.
                                // loadFirstChapter reads it.
                                chapters = chapterData.chapters;
                                // Each chapter gets the book id, its position and its full link,
                                // as the reader's chapters do.
                                for (int i = 0; chapters != null && i < chapters.size(); i++) {
                                    // Indexes start at 0, so the first chapter gets 0, which
                                    // loadFirstChapter later stamps on the fetched chapter.
                                    chapters.get(i).setId(bookID);
                                    chapters.get(i).setCurrIndex(i);
                                    // The full link is the list's base URL plus the chapter's own
                                    // part: base "a/" and part "5" give "a/5".
                                    chapters.get(i).link = chapterData.chapterUrl + chapters.get(i).l;
                                }
                                view.onChaptersLoaded(chapterParent);
                            }
                        }
                    }
                });
    }

}
