/*
 * Robolectric tests that drive QiDianActivity end to end, as the app opens it. Helpers seed
 * chapter rows and cached chapter text, start the reader from the intent that startReader records,
 * tap the page view and idle the main looper. Results are read back from what the page drew, using
 * the shadow canvas's text history. setUp forces IO work onto the trampoline scheduler, so
 * catalogue and chapter loads finish before the assertions run. Page numbers are checked as
 * substrings such as "2/" in the drawn tips.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.pagetoole.QdBKPg;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;
import com.jaltelio.novelmax.qdpageconfig.ChapterSeekListener;
import com.lanrennovel.sparing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.book.BookCacheManager;
import app.net.BookSiteTestBase;
import app.ui.dialog.ConfirmDialog;
import app.util.AppPrefs;
import db.BookStore;
import db.DbManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.schedulers.Schedulers;
import contract.ReaderBasePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reader opened as the app opens it: an online book whose chapters are in the database and
 * whose text is in the chapter cache, and an imported GBK TXT file.
 */
@RunWith(RobolectricTestRunner.class)
public class QiDianActivityTest extends BookSiteTestBase {
    @Before
    public void setUp() {
        // Trampoline runs IO-scheduled work on the calling thread, so loads finish inside the
        // lifecycle calls and idle(). Without it, assertions would race background threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The app was first opened a day ago, so the reader opens online books.
        AppPrefs.getInstance().editor.putLong("QIDIAN_GOIN_FST", System.currentTimeMillis() - 86400000L).commit();
        // The app shows the books' simplified text as it is.
        AppPrefs.getInstance().editor.putString("QIDIAN_LAN", "zh_cn").commit();
    }

    @After
    public void tearDown() {
        // Resetting drops the IO handler. The last test installs a TestScheduler and an error
        // handler, and neither may carry over into other tests.
        RxJavaPlugins.reset();
    }

    /** The texts the page draws: tips, title and lines. */
    static String drawn(View page) {
        // The bitmap takes the page's laid-out size. A page with zero width or height would make
        // createBitmap throw, so this runs only after the activity is set up.
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
        page.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder text = new StringBuilder();
        // Each drawText call is recorded in order. Joining them with '|' lets an assertion match
        // adjacent texts, such as a heading followed by its first body line.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            text.append(shadow.getDrawnTextEvent(i).text).append('|');
        }
        return text.toString();
    }

    /**
     * Ten rounds of idling the main looper with 20 ms sleeps between them take about 200 ms. This
     * gives work posted from other threads, and runnables posted by earlier runnables, time to
     * reach the queue and drain.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static QdBook onlineBook() {
        QdBook book = new QdBook();
        book._id = "b1";
        book.bookName = "Book";
        List<CharDetail> chapters = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CharDetail chapter = new CharDetail("https://www.bookserver.example/chapter/b1/" + (i + 1),
                    "Chapter " + (i + 1), "b1", i + 1, i, null, null);
            chapters.add(chapter);
            StringBuilder text = new StringBuilder();
            for (int line = 0; line < 40; line++) {
                text.append("Line ").append(line).append(" of chapter ").append(i + 1).append(".\n");
            }
            // The cache key uses the same book id and index i that the reader later asks for when
            // it opens that chapter.
            QdPageCont.downloadBook("b1", i, chapter.t, text.toString());
        }
        BookStore.getInstance().chapterDao.insertOrReplaceInTx(chapters);
        return book;
    }

    /**
     * The activity is built from the exact intent that startReader recorded, so its extras are
     * what the app passes. setup() runs create through resume, and idle() lets the first layout
     * and chapter load draw.
     */
    static QiDianActivity open(QdBook book) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QiDianActivity.startReader(from, book);
        // getNextStartedActivity removes the intent it returns. If startReader started nothing it
        // returns null, and building the activity below then fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        QiDianActivity activity = Robolectric.buildActivity(QiDianActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Down and up at one point, 50 ms apart and dispatched straight to the view, so the page sees
     * a short tap and not a drag.
     */
    static void tap(View view, float x, float y) throws InterruptedException {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void onlineBookOpensAndTurnsPagesAndChapters() throws Exception {
        QdBook book = onlineBook();
        // The book is saved before opening, so the book row checked below exists while the reader
        // runs.
        BookCacheManager.saveBook(book);
        QiDianActivity activity = open(book);
        View page = activity.qidianReadRes;
        assertTrue(drawn(page).contains("Line 0 of chapter 1."));
        assertNotNull(DbManager.getInstance().bookDao.load("b1"));

        // A tap 5 px from the right edge at mid height turns forward. The tips then show page 2,
        // and the chapter's first line is gone.
        tap(page, page.getWidth() - 5, page.getHeight() / 2f);
        String second = drawn(page);
        assertTrue(second.contains("2/") && !second.contains("Line 0 of chapter 1."));
        // Volume-key turning is on here, so volume down turns one more page, to 3.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        idle();
        assertTrue(drawn(page).contains("3/"));
        // A tap near the left edge goes back one page.
        tap(page, 5, page.getHeight() / 2f);
        assertTrue(drawn(page).contains("2/"));

        // nextPageText jumps to the start of the next chapter. Progress then stores chapter index
        // 1 in studyPage, and the chapter seek bar spans indexes 0..2 (max 2) at position 1.
        activity.qidianBottom.nextPageText.performClick();
        idle();
        assertTrue(drawn(page).contains("Line 0 of chapter 2."));
        assertEquals(1, QdBKPg.getProgress("b1").studyPage);
        assertEquals(2, activity.qidianBottom.getSbCharBg().getMax());
        assertEquals(1, activity.qidianBottom.getSbCharBg().getProgress());
    }

    @Test
    public void reopensOnTheSavedChapterAndPage() throws Exception {
        QdBook book = onlineBook();
        // Both values are zero-based: chapter 1 and page 1 mean chapter 2's second page, which the
        // tips show as "2/".
        book.setCurrChar(1);
        book.setCurrPage(1);
        // The chapter's text is read before the page's first layout.
        String shown = drawn(open(book).qidianReadRes);
        // The drawn text is the failure message, so a failed run shows what the page showed.
        assertTrue(shown, shown.contains("2/") && shown.contains(" of chapter 2."));
    }

    @Test
    public void localTxtSplitsDecodesAndMovesByDrawerAndSeekBar() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "novel.txt");
        StringBuilder text = new StringBuilder();
        String[] numbers = {"一", "二", "三"};
        // Three "第…章 标题" headings, each followed by five body lines, give the three chapters the
        // reader must split out.
        for (int c = 0; c < 3; c++) {
            text.append("第").append(numbers[c]).append("章 标题\n");
            for (int i = 0; i < 5; i++) {
                text.append("这是第").append(c + 1).append("章的正文，天色渐渐暗了下来。\n");
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is written in GBK, not UTF-8, so the reader has to decode it as GBK to
            // match the asserted text.
            out.write(text.toString().getBytes("GBK"));
        }
        QdBook book = new QdBook();
        book._id = "local1";
        book.bookName = "Novel";
        book.isBookNative = true;
        // The chapter URL holds the file's path. Together with isBookNative, this points the book
        // at the file instead of seeded chapter rows.
        book.setChapterUrl(file.getAbsolutePath());
        QiDianActivity activity = open(book);
        assertEquals(3, ((ReaderBasePresenter) activity.presenter).getChapterCount());
        // The heading is drawn directly before the first body line, and the body line is indented
        // with two full-width spaces.
        assertTrue(drawn(activity.qidianReadRes).contains("第一章 标题|　　这是第1章的正文，天色渐渐暗了下来。"));

        // The drawer's chapter list, opened from the bottom bar, opens the third chapter.
        activity.qidianBottom.prePageView.performClick();
        idle();
        // The drawer's RecyclerView has no child rows until it is measured and laid out, so the
        // test does it by hand at 600x800. Child 2 is the third chapter's row.
        activity.chapterList.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.chapterList.layout(0, 0, 600, 800);
        activity.chapterList.getChildAt(2).findViewById(R.id.itemQdChar).performClick();
        idle();
        assertTrue(drawn(activity.qidianReadRes).contains("这是第3章的正文"));

        // Progress 1 is chapter index 1. The jump happens in onStopTrackingTouch, which the test
        // calls directly on a ChapterSeekListener bound to the bottom bar.
        activity.qidianBottom.getSbCharBg().setProgress(1);
        new ChapterSeekListener(activity.qidianBottom).onStopTrackingTouch(activity.qidianBottom.getSbCharBg());
        idle();
        assertTrue(drawn(activity.qidianReadRes).contains("这是第2章的正文"));
        // The bottom bar's chapter label follows the chapter now open.
        assertEquals("第二章 标题", activity.qidianBottom.currCharText.getText().toString());
    }

    @Test
    public void exitConfirmPutsTheBookOnTheShelf() throws Exception {
        QiDianActivity activity = open(onlineBook());
        // Brings up the reader with the book still not on the shelf before the back key is
        // pressed.
        tap(activity.qidianReadRes, activity.qidianReadRes.getWidth() - 5, 10);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Back on an unsaved book shows a ConfirmDialog titled with the book's name.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("Book", dialog.titleView.getText().toString());
        dialog.confirmView.performClick();
        // Up to 50 idle rounds, about 10 s, for the save and finish to complete.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(BookCacheManager.isSaved("b1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveItemPutsTheBookOnTheShelf() throws Exception {
        QiDianActivity activity = open(onlineBook());
        activity.findViewById(R.id.itemSaveBk).performClick();
        // Polls up to 50 idle rounds, about 10 s, until the activity's subscribed flag is set.
        for (int i = 0; i < 50 && !activity.subscribed; i++) {
            idle();
        }
        assertTrue(BookCacheManager.isSaved("b1"));
        // The save label changes to the saved text once the book is on the shelf.
        assertEquals(activity.getString(R.string.qd_sub_bk_toast), activity.tvQidianSave.getText().toString());
    }

    @Test
    public void serverBookLoadsItsCatalogueAndChapterText() throws Exception {
        // No chapters are seeded for book-m01, so the catalogue and both chapters' text come from
        // the network calls, run synchronously on the trampoline.
        QdBook book = new QdBook();
        book._id = "book-m01";
        book.bookName = "青岚剑歌";
        QiDianActivity activity = open(book);
        assertEquals(3, ((ReaderBasePresenter) activity.presenter).getChapterCount());
        assertTrue(drawn(activity.qidianReadRes).contains("第一章 溪边断剑|　　青岚山下的小溪一到春天就涨水"));
        activity.qidianBottom.nextPageText.performClick();
        idle();
        assertTrue(drawn(activity.qidianReadRes).contains("第二章 剑中老人|　　林远把铁片藏在枕下"));
    }

    @Test
    public void closingWhileTheCatalogueLoadsLeavesTheClosedScreenAlone() throws Exception {
        // The catalogue request waits until the reader is closed.
        TestScheduler io = new TestScheduler();
        // The TestScheduler holds every IO task until triggerActions, so the catalogue request is
        // still pending when the activity is destroyed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<Throwable> errors = new ArrayList<>();
        // Undeliverable errors go to this list instead of crashing, so the test can assert that
        // none occurred.
        RxJavaPlugins.setErrorHandler(errors::add);
        QdBook book = new QdBook();
        book._id = "book-m01";
        book.bookName = "青岚剑歌";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QiDianActivity.startReader(from, book);
        // The full teardown runs with no idle in between, while the request is still queued.
        Robolectric.buildActivity(QiDianActivity.class, shadowOf(from).getNextStartedActivity()).setup().pause().stop().destroy();

        // The late catalogue result arrives only now, after destroy. The error list must stay
        // empty.
        io.triggerActions();
        idle();
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
