/*
 * loadChapterText answers from the chapter cache when it can; otherwise it starts fetch and
 * returns null, so the chapter is left waiting for its text. The fetch runs on an io thread, and
 * its results come back to the main thread only through posted tasks. fetching and failed are
 * shared between those threads, so both are synchronized sets. fetching keeps a chapter from being
 * requested twice at once, and failed turns a failed fetch into an IOException on the next read of
 * that chapter.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import com.jaltelio.novelmax.fontgetter.FontPageMapper;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.CharRoot;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.net.RankApi;
import app.util.MainHandler;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads an online book: its chapters are the reader's, and each chapter's text comes from the
 * chapter cache or, when it is not cached yet, from the server, which is then cached.
 */
public class NetPageLoader extends PageLoader {
    /** Chapters being fetched, and chapters whose last fetch failed. */
    public final Set<Integer> fetching = Collections.synchronizedSet(new HashSet<>());
    public final Set<Integer> failed = Collections.synchronizedSet(new HashSet<>());

    public NetPageLoader(ContentPage page, QdBook book, Callback callback) {
        super(page, book, callback);
    }

    @Override
    public List<CharDetail> loadChapterList() {
        List<CharDetail> list = callback.getChapterList();
        // The list is copied, so later changes to the callback's list do not alter the loader's
        // chapters; a null list gives an empty book.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public String loadChapterText(int pos) throws IOException {
        CharDetail chapter = chapters.get(pos);
        String text = QdPageCont.getNativeCharDetail(chapter);
        if (text != null) {
            // The cache file starts with the chapter's name and a blank line.
            String head = chapter.getDurChapterName() + "\n\n";
            // A cached "Prologue\n\nText" under the name Prologue, for example, gives "Text"; a
            // file without that head is returned whole.
            return text.startsWith(head) ? text.substring(head.length()) : text;
        }
        // remove makes the error one-shot: the read after this one starts a new fetch.
        if (failed.remove(pos)) {
            throw new IOException("chapter " + pos + " could not be fetched");
        }
        fetch(pos);
        return null;
    }

    /** Fetches chapter pos from the server into the cache, then shows it if it is the one waited for. */
    public void fetch(int pos) {
        CharDetail chapter = chapters.get(pos);
        disposables.add(Observable.create(new LoaderCallback(this, pos))
                .flatMap(new FontPageMapper(chapter))
                .toList()
                .subscribeOn(Schedulers.io())
                .subscribe(roots -> {
                    List list = (List) roots;
                    new ContentTaskRunnable(list).run();
                    if (!list.isEmpty()) {
                        MainHandler.handler.post(new PageActionRunnable(this, pos));
                    }
                }, error -> {
                    // Recorded before the post, so any read of pos after this point throws.
                    failed.add(pos);
                    MainHandler.handler.post(new PageActionRunnable(this, pos));
                }));
    }

    /** Asks for chapter pos unless it is being fetched already. */
    public static void onLoadSubscribe(NetPageLoader loader, int pos, ObservableEmitter emitter) {
        // add returns false when pos is already being fetched, and the stream then completes
        // without items.
        if (loader.fetching.add(pos)) {
            emitter.onNext(pos);
        }
        emitter.onComplete();
    }

    /** The chapter's text from the server, named as in the chapter list. */
    public static Object fetchPage(CharDetail chapter, Integer pos) {
        return new RankApi().fetchCharRoot(chapter.link).map(root -> {
            // Throwing ends the request with an error instead of an item.
            if (root.chapter == null) {
                throw new IOException("no text for " + chapter.link);
            }
            // The list's id, index, link and name overwrite the server's; the name is the same
            // getDurChapterName that loadChapterText looks for at the start of cached text.
            root.id = chapter.getId();
            root.setChaPos(chapter.getCurrIndex());
            root.setChaUrl(chapter.link);
            root.chapter.title = chapter.getDurChapterName();
            return root;
        });
    }

    /** Writes fetched chapters to the chapter cache. */
    public static void onLinesLoaded(List roots) {
        for (Object item : roots) {
            CharRoot root = (CharRoot) item;
            // Each item is cast to CharRoot, so an item of any other type throws
            // ClassCastException.
            QdPageCont.downloadBook(root.id, root.getChaPos(), root.chapter.title, root.getDurChapterContent());
        }
    }

    /** A fetch of chapter pos ended: the chapter is shown if the reader waits for it. */
    public static void onPosted(NetPageLoader loader, int pos) {
        // The mark is cleared for every fetch that ends, so the chapter can be requested again.
        loader.fetching.remove(pos);
        // pendingPage keeps the page the reader asked for; for a chapter other than the one on
        // screen, only its fetching mark is cleared.
        if (loader.current != null && loader.current.position == pos && loader.current.status == TxtChapter.Status.LOADING) {
            loader.skipToChapter(pos, loader.pendingPage);
        }
    }
}
