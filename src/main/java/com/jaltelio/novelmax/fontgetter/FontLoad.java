/*
 * Downloads and stores the chapters of one book that lie between the FontBean's start and end
 * positions and are not yet stored, and reports each stage through the abstract IFont callbacks.
 * The constructor builds the queue on the io scheduler from the local chapter list. Back on the
 * main thread it then reports progress and the first chapter, or stops at once. beginFont sets the
 * saving flag and calls save, which passes the first queued chapter still not stored to
 * downloadChapter. Each outcome removes that chapter and returns to save through nextFonts or
 * cacheFailed, so chapters are handled one after another until the queue is empty.
 */
package com.jaltelio.novelmax.fontgetter;

import android.text.TextUtils;

import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.CharRoot;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;

import app.net.ObserverBase;
import app.net.RankApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 下载start到end固定量的章节，适用于批量下载。
 */
public abstract class FontLoad implements IFont {

    private int id;
    /**
     * True from beginFont until endFont. fontNow, nextFonts and cacheFailed return early while it
     * is false, so results that arrive after a stop are ignored.
     */
    private boolean saving = false;
    /**
     * Set only in save's observer and never reset in this class. Once it is true, save returns at
     * once and no further chapter starts.
     */
    private boolean locked = false;

    private FontBean fontBean;
    /**
     * Holds every subscription so endFont can cancel them. beginFont replaces a disposed one,
     * because a disposed CompositeDisposable at once disposes anything added to it.
     */
    private CompositeDisposable disposable;
    /**
     * Chapters still to store, in chapter order. deleteFonts removes each one once it is handled,
     * and isEnd is true when the list is empty.
     */
    private List<FontChapters> fontChapters;//章节


    public FontLoad(int id, FontBean bean) {
        this.id = id;
        this.fontBean = bean;
        this.fontChapters = new ArrayList<>();
        disposable = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<FontBean>() {
            @Override
            public void subscribe(ObservableEmitter<FontBean> emitter) throws Exception {
                // start and end are list positions and both are included, e.g. start 3 and end 5
                // checks entries 3, 4 and 5.
                List<CharDetail> chaps = QdPageCont.getLocalChapters(fontBean.getBookId());
                if (chaps != null && !chaps.isEmpty()) {
                    //这里集合转对象
                    int start = fontBean.getStart();
                    while (start <= fontBean.getEnd()) {
                        FontChapters detail = new FontChapters();
                        detail.setTitle(fontBean.getName());
                        detail.setId(fontBean.getBookId());
                        detail.setCurrent(chaps.get(start).getCurrIndex());
                        detail.setNowTitle(chaps.get(start).getDurChapterName());
                        detail.setNowLink(chaps.get(start).link);
                        // Chapters already stored are left out, so saveCount is the number still
                        // to download.
                        boolean saveed = QdPageCont.isCharDetailLocaled(chaps.get(start));
                        if (!saveed) {
                            fontChapters.add(detail);
                        }
                        start++;
                    }
                }
                fontBean.setSaveCount(fontChapters.size());
                emitter.onNext(fontBean);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverBase<FontBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(FontBean bean) {
                        // With every chapter already stored, nothing is queued and the task stops.
                        if (bean.isRight() && !isEnd()) {
                            seeProgress(bean);
                            // fontNow reports only while saving is true, so this first
                            // announcement is dropped if beginFont has not run yet.
                            fontNow(fontChapters.get(0));
                            return;
                        }
                        stopFont(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Building the queue failed, so the bean is marked not right before
                        // loseFont reports it.
                        fontBean.setRight(false);
                        loseFont(fontBean);

                    }
                });
    }

    @Override
    public void beginFont(final Scheduler scheduler) {
        if (isEnd()) return;
        if (disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        // saving must be true before save runs, or every callback of the first chapter would
        // return early and no next chapter would start.
        saving = true;
        save(scheduler);
    }

    @Override
    public void endFont() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        saving = false;
        stopFont(fontBean);
        // A stop before the end drops the rest of the queue, so isEnd turns true and a later
        // beginFont returns at once.
        if (!isEnd()) {
            fontChapters.clear();
        }

    }


    /**
     * 通知当前开始下载的章节
     */
    private void fontNow(FontChapters fontChapters) {
        if (!saving) {
            return;
        }
        fontInPend(fontChapters);
    }

    /**
     * 章节处理结束，继续下一章节
     */
    private void nextFonts(Scheduler scheduler, boolean isSuccess) {
        //已停止 不再下载
        if (!saving) {
            return;
        }
        // Only a chapter actually written counts as a success. One skipped as already stored does
        // not.
        if (isSuccess) {
            fontBean.successCountAdd();
        }
        if (isEnd()) {
            //所有任务完成
            endFont();
            stopFont(fontBean);

        } else {
            fontPending(fontBean);
            //下一章节
            save(scheduler);

        }

    }

    /**
     * 获取第一个可以下载的章节
     */
    private Observable<FontChapters> findUncachedChapter() {
        return Observable.create(new ViewEventDispatcher(this));
    }

    /**
     * Walks a copy of the queue so that deleteFonts can drop chapters found already stored without
     * breaking the loop. It then emits the first chapter not stored, e.g. a queue of [7 stored, 8
     * not, 9 not] loses 7 and emits 8.
     */
    public static void emitFirstUncached(FontLoad load, ObservableEmitter emitter) {
        FontChapters fontChapters = null;
        List<FontChapters> list = new ArrayList<>(load.fontChapters);
        for (FontChapters chapter : list) {
            if (QdPageCont.isCharDetailLocaled(chapter)) {
                load.deleteFonts(chapter);
                continue;
            }
            fontChapters = chapter;
            break;
        }
        // RxJava takes no null item, so an emptied queue completes instead.
        if (fontChapters != null) {
            emitter.onNext(fontChapters);
        } else {
            emitter.onComplete();
        }
    }

    /**
     * The "isFontSave" error marks a chapter that is already stored, and downloadChapter's onError
     * treats it as a skip rather than a failure.
     */
    public static void emitUncached(FontChapters fontChapters, ObservableEmitter emitter) {
        if (!QdPageCont.isCharDetailLocaled(fontChapters)) {
            emitter.onNext(fontChapters);
        } else {
            emitter.onError(new Exception("isFontSave"));
        }
        emitter.onComplete();
    }

    /**
     * The chapter's text from the server.
     */
    public static Object mapChapters(FontChapters fontChapters, FontChapters chapter) {
        return new RankApi().fetchCharRoot(fontChapters.getNowLink());
    }

    /**
     * 下载内容
     */
    private synchronized void downloadChapter(final FontChapters fontChapters, Scheduler scheduler) {
        //下载开始 告诉前端
        fontNow(fontChapters);
        // 已缓存的章节以"isFontSave"错误跳过
        Observable.<FontChapters>create(new ViewEventDispatcher(fontChapters))
                .<CharRoot>flatMap(new FontPageMapper(fontChapters))
                .subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverBase<CharRoot>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(CharRoot bean) {
                        try {
                            // timeMillis is set one hour ahead, i.e. now plus 3,600,000 ms.
                            bean.setTimeMillis(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
                            bean.setChaPos(fontChapters.getCurrent());
                            if (fontBean != null) {
                                bean.id = fontBean.getBookId();
                            }
                            bean.setChaUrl(fontChapters.getNowLink());
                            // A chapter that is not written, e.g. no content or a write error, fails.
                            if (!QdPageCont.downloadBook(fontChapters.getId(), fontChapters.getCurrent(),
                                    fontChapters.getNowTitle(), bean.getDurChapterContent())) {
                                throw new Exception("isNotSaved");
                            }
                            //移除当前章节任务
                            deleteFonts(fontChapters);
                            //下载新章节
                            nextFonts(scheduler, true);
                        } catch (Exception e) {
                            // A chapter that cannot be stored fails as a failed download does.
                            deleteFonts(fontChapters);
                            cacheFailed(scheduler);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        //移除当前章节任务
                        deleteFonts(fontChapters);
                        // Only the "isFontSave" message moves on as a non-success. Any other
                        // error, such as a failed fetch, goes through cacheFailed.
                        if (TextUtils.equals(throwable.getMessage(), "isFontSave")) {
                            //下载新章节
                            nextFonts(scheduler, false);
                        } else {
                            //下载失败
                            cacheFailed(scheduler);
                        }
                    }

                });

    }

    /**
     * 下载失败处理
     */
    private void cacheFailed(Scheduler scheduler) {
        if (!saving) {
            return;
        }
        if (isEnd()) {
            endFont();
            // Once the last chapter is handled, the run counts as lost only if nothing was stored,
            // e.g. 0 of 3 stored calls loseFont and 1 of 3 stored calls stopFont.
            if (fontBean.getSuccess() == 0) {
                loseFont(fontBean);//下载失败
            } else {
                stopFont(fontBean);
            }
        } else {
            // The failed chapter was already removed, so save moves on to the next one and
            // failures are not retried.
            save(scheduler);
        }
    }


    /**
     * 检测状态并开始下载数据
     */
    private synchronized void save(Scheduler scheduler) {
        if (isEnd()) return;
        if (locked) return;
        findUncachedChapter().subscribe(new ObserverBase<FontChapters>() {


            @Override
            public void onNext(FontChapters fontChapters) {
                if (fontChapters != null) {
                    downloadChapter(fontChapters, scheduler);//下载数据
                } else {
                    locked = true;
                }
            }

            @Override
            public void onComplete() {
                // Every queued chapter was stored meanwhile, so the run is over.
                locked = true;
                endFont();
            }

            @Override
            public void onError(Throwable throwable) {
                loseFont(fontBean);
            }

        });
    }

    /**
     * 删除已完成的fontChapters
     */
    private synchronized void deleteFonts(FontChapters fontChapters) {
        // List.remove uses equals, which FontChapters does not override, so only this same
        // instance is removed.
        this.fontChapters.remove(fontChapters);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public FontBean getFontBean() {
        return fontBean;
    }

    @Override
    public boolean isFontSave() {
        return saving;
    }

    @Override
    public boolean isEnd() {
        // The only end test. The queue is empty once its chapters were stored, skipped, failed or
        // cleared by endFont.
        return fontChapters.isEmpty();
    }

}
