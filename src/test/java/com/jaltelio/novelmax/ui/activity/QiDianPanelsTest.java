/*
 * Tests the reader's panels on the seeded online book, reusing QiDianActivityTest's helpers for
 * opening, tapping, idling and reading drawn text. Reader settings are written to AppPrefs and
 * cached in the QiDianConfig singleton. tearDown clears both, and persistence checks call
 * updateReaderSettings to read storage again, as after a restart. Services that the reader starts
 * are picked up from the shadow application and created with Robolectric.buildService, because
 * Robolectric does not start them itself.
 */
package com.jaltelio.novelmax.ui.activity;

import static com.jaltelio.novelmax.ui.activity.QiDianActivityTest.drawn;
import static com.jaltelio.novelmax.ui.activity.QiDianActivityTest.idle;
import static com.jaltelio.novelmax.ui.activity.QiDianActivityTest.onlineBook;
import static com.jaltelio.novelmax.ui.activity.QiDianActivityTest.open;
import static com.jaltelio.novelmax.ui.activity.QiDianActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.fontgetter.RemoteFont;
import com.jaltelio.novelmax.gen.MarkDao;
import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagemode.QdPageBaseAnima;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.qdpageconfig.QdPageAuto;
import com.jaltelio.novelmax.qdpageconfig.QdPageBright;
import com.jaltelio.novelmax.qdpageconfig.QdPageHome;
import com.jaltelio.novelmax.qdpageconfig.QdPageTheme;
import com.jaltelio.novelmax.service.FtGotService;
import com.lanrennovel.sparing.R;
import com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService;

import java.io.File;
import java.time.Duration;

import app.book.BookCacheManager;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.FontDownloadDialog;
import app.util.AppPrefs;
import app.net.BookSiteTestBase;
import db.BookStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reader's panels on an online book: settings, fonts, brightness and night, bookmarks, auto
 * scroll, offline download and the "more" popup.
 */
@RunWith(RobolectricTestRunner.class)
public class QiDianPanelsTest extends BookSiteTestBase {
    @Before
    public void setUp() {
        // Unlike QiDianActivityTest, no script is set here, so each test runs with the app's
        // default unless it sets QIDIAN_LAN itself.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppPrefs.getInstance().editor.putLong("QIDIAN_GOIN_FST", System.currentTimeMillis() - 86400000L).commit();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // The reader settings are kept in a singleton: it reads the cleared settings again.
        AppPrefs.getInstance().editor.clear().commit();
        QiDianConfig.getInstance().updateReaderSettings();
    }

    /**
     * A tap at the page's centre, not near an edge, brings up the bars without turning the page.
     */
    static QdPageHome bottomBar(QiDianActivity activity) throws InterruptedException {
        tap(activity.qidianReadRes, activity.qidianReadRes.getWidth() / 2f, activity.qidianReadRes.getHeight() / 2f);
        return activity.qidianBottom;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the list is
     * measured and laid out at 1200x1600 first. The position must fall within the rows that fit.
     */
    static void click(RecyclerView list, int position) throws InterruptedException {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The next start of the given service, as the system would see it. */
    static Intent started(Class<?> service) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent == null) {
                idle();
            } else if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void settingsPanelAppliesEachSettingToThePageAndKeepsIt() throws Exception {
        QiDianActivity activity = open(onlineBook());
        QdPageHome home = bottomBar(activity);
        home.themeButton.performClick();
        QdPageTheme theme = home.themeView;
        assertEquals(View.VISIBLE, theme.getVisibility());
        // Text size and page count are taken before any change, as the baselines for the checks
        // below.
        float size = activity.pageLoader.textPaint.getTextSize();
        int pages = activity.pageLoader.current.pages.size();
        theme.findViewById(R.id.tvAppendFSize).performClick();
        // Settings were cleared in tearDown, so one press from the default size shows 21.
        assertEquals("21", theme.fontSizeText.getText().toString());
        assertTrue(activity.pageLoader.textPaint.getTextSize() > size);

        theme.pageTypeTwo.performClick();
        assertEquals(QdPageBaseAnima.Mode.SLIDE, activity.qidianReadRes.anima.mode);

        // This option sets the line multiplier to 3, as checked after the restart. Wider lines
        // spread the chapter over more pages.
        theme.fontFour.performClick();
        assertTrue(activity.pageLoader.current.pages.size() > pages);

        // Row 3 of the paper list sets the page background to qd_page_bk4 and the text colour to
        // qd_page_tt4.
        click(theme.backRecycler, 3);
        int paper = activity.getResources().getColor(R.color.qd_page_bk4);
        assertEquals(paper, ((ColorDrawable) activity.qidianReadRes.getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.qd_page_tt4), activity.pageLoader.textPaint.getColor());

        // A reader opened after a new start of the app (the settings read again) keeps them.
        activity.finish();
        // Re-reading the settings from storage shows that each change was written, not only held
        // in the singleton.
        QiDianConfig.getInstance().updateReaderSettings();
        QiDianActivity again = open(onlineBook());
        assertEquals(21, QiDianConfig.getInstance().getTextSize());
        assertEquals(QdPageBaseAnima.Mode.SLIDE, again.qidianReadRes.anima.mode);
        assertEquals(3f, QiDianConfig.getInstance().getLineMultiplier(), 0f);
        assertEquals(paper, QiDianConfig.getInstance().getBgColor());
        // The paper list marks row 3 as selected.
        assertTrue(again.qidianBottom.themeView.paperAdapter.items.get(3).selected);
    }

    @Test
    public void fontSizeStaysWithinTenToForty() {
        // A standalone panel with no reader is enough, because the buttons change its config
        // directly. At 40 the plus button does nothing, and at 10 the minus button does nothing.
        QdPageTheme theme = new QdPageTheme(RuntimeEnvironment.getApplication());
        theme.config.setTextSize(40);
        theme.findViewById(R.id.tvAppendFSize).performClick();
        assertEquals(40, theme.config.getTextSize());
        theme.config.setTextSize(10);
        theme.findViewById(R.id.tvDelFSize).performClick();
        assertEquals(10, theme.config.getTextSize());
    }

    @Test
    public void fontDialogDownloadsAFontFromTheServerAndThePageUsesIt() throws Exception {
        // The main screen's first start puts the font list in place.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        QiDianActivity activity = open(onlineBook());
        QdPageHome home = bottomBar(activity);
        home.themeButton.performClick();
        home.themeView.fontBodyView.performClick();
        FontDownloadDialog dialog = (FontDownloadDialog) ShadowDialog.getLatestDialog();
        // The font list has four rows, and row 1 is the font the test downloads.
        assertEquals(4, dialog.adapter.getItemCount());
        assertEquals("DejaVu Serif", dialog.adapter.fonts.get(1).qdFontName);

        click(dialog.recyclerView, 1);
        // The downloader's service runs in the app's process: the test starts it as the system would.
        Robolectric.buildService(SharedMainProcessService.class, started(SharedMainProcessService.class)).create().startCommand(0, 1);
        String font = dialog.adapter.fonts.get(1).desPath;
        // The downloader hands its news to the main thread in batches, a few milliseconds apart.
        for (int i = 0; i < 100 && !dialog.adapter.fonts.get(1).isChecked; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // An equal file length shows the whole font was downloaded.
        assertEquals(new File("stubs/bookserver/fonts/DejaVuSerif.ttf").length(), new File(font).length());
        assertTrue(font.startsWith(RemoteFont.HOME_FT));
        assertEquals(font, QiDianConfig.getInstance().getFontPath());
        // The page paint's typeface is loaded from the downloaded file, whose name is the family
        // name the shadow reports.
        assertEquals(new File(font).getName(), shadowOf(activity.pageLoader.textPaint.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void brightnessPanelAndNightMode() throws Exception {
        QiDianActivity activity = open(onlineBook());
        QdPageHome home = bottomBar(activity);
        home.brightButton.performClick();
        QdPageBright bright = home.brightView;
        assertEquals(View.VISIBLE, bright.getVisibility());

        // Brightness is on a 0..255 scale: progress 51 gives 51 / 255 = 0.2 window brightness.
        bright.brightSeekBar.setProgress(51);
        // The panel applies the value in onStopTrackingTouch, so the test calls that directly.
        shadowOf(bright.brightSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(bright.brightSeekBar);
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(51, QiDianConfig.getInstance().getLight());
        bright.systemSwitch.performClick();
        assertTrue(QiDianConfig.getInstance().getLightFollowSys());
        // -1 is BRIGHTNESS_OVERRIDE_NONE, which hands brightness back to the system setting.
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);

        bright.eyeSwitch.performClick();
        assertTrue(AppPrefs.isProtectingMode());
        // The eye-protection overlay is tracked per activity in the app's cache.
        assertTrue(QiDianApp.instance.eyeViewCache.containsKey(activity));

        // With volume-key turning off, the volume key leaves the page as it is.
        bright.volumeSwitch.performClick();
        assertFalse(QiDianConfig.getInstance().getCanKeyTurn());
        // toggleBars closes the bars that bottomBar opened, so the key is tested with the page
        // alone on screen.
        activity.toggleBars();
        idle();
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        idle();
        // The tips still show page 1.
        assertTrue(drawn(activity.qidianReadRes).contains("1/"));

        bottomBar(activity).nightView.performClick();
        assertTrue(AppPrefs.isNight());
        // Night mode also registers this activity in the app's view cache, and the bar's label
        // switches to the night text.
        assertTrue(QiDianApp.instance.activityViewCache.containsKey(activity));
        assertEquals(activity.getString(R.string.night_in_read), home.nightText.getText().toString());
    }

    @Test
    public void bookmarkIsAddedListedOpenedAndDeleted() throws Exception {
        // A mark for another book checks that deleting all is scoped to the open book.
        BookStore.getInstance().markDao.insert(new Mark(1L, "other", 0, "Other", "Other book"));
        QiDianActivity activity = open(onlineBook());
        activity.qidianBottom.nextPageText.performClick();
        idle();
        morePopupRow(activity, R.id.tvPaperMark).performClick();
        // The mark is found by its BookName column, which holds the book id b1.
        Mark mark = BookStore.getInstance().markDao.queryBuilder().where(MarkDao.Properties.BookName.eq("b1")).unique();
        // The mark records chapter index 1, where nextPageText moved the reader.
        assertEquals(1, mark.getChapterIndex());

        // Going back to chapter 1 first shows that opening the mark moves the reader.
        activity.qidianBottom.prePageText.performClick();
        idle();
        bottomBar(activity).prePageView.performClick();
        assertEquals(1, activity.sqAdapter.getItemCount());
        assertEquals(View.GONE, activity.sqEmptyView.getVisibility());
        click(activity.sqList, 0);
        assertTrue(drawn(activity.qidianReadRes).contains("Line 0 of chapter 2."));

        // Deleting all deletes the book's marks, not the other book's.
        activity.deleteSqView.performClick();
        assertEquals("other", BookStore.getInstance().markDao.loadAll().get(0).getBookName());
        assertEquals(1, BookStore.getInstance().markDao.loadAll().size());
        assertEquals(View.VISIBLE, activity.sqEmptyView.getVisibility());
    }

    /**
     * Opens the "more" popup and looks the row up in the latest popup window's content. The result
     * is null if the row is not in that popup.
     */
    static View morePopupRow(QiDianActivity activity, int row) throws InterruptedException {
        activity.findViewById(R.id.itemMore).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(row);
    }

    @Test
    public void morePopupOpensTheIntroAndTheMail() throws Exception {
        QiDianActivity activity = open(onlineBook());
        morePopupRow(activity, R.id.tvPaperIntro).performClick();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(QiDianInfoActivity.class.getName(), intro.getComponent().getClassName());
        morePopupRow(activity, R.id.tvPaperContact).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // The mail action starts a chooser that wraps an ACTION_SENDTO intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void autoScrollTurnsPagesAtTheChosenSpeedUntilStopped() throws Exception {
        // Frames come only as the test moves the clock, so a scroll takes its time.
        ShadowChoreographer.setPaused(true);
        QiDianActivity activity = open(onlineBook());
        QdPageHome home = bottomBar(activity);
        home.brightButton.performClick();
        home.brightView.findViewById(R.id.ivBrightSw).performClick();
        assertTrue(QiDianActivity.autoScrolling);
        // The scroll speed is in milliseconds per page. Advancing the clock by that plus one
        // second, in 100 ms steps, must turn exactly one page.
        for (int t = 0; t < QiDianConfig.getInstance().getAutoScrollSpeed() + 1000; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(drawn(activity.qidianReadRes).contains("2/"));

        // The panel pauses the scroll; the speed bar sets a faster speed.
        bottomBar(activity);
        // While scrolling, the bar shows the auto-scroll panel.
        assertEquals(View.VISIBLE, home.autoView.getVisibility());
        SeekBar speed = home.autoView.findViewById(R.id.qdPageAutoSb);
        // Progress 75 stores 15000 ms. The next test checks that 30000 ms shows as progress 50 on
        // the same scale.
        speed.setProgress(75);
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        assertEquals(15000, QiDianConfig.getInstance().getAutoScrollSpeed());
        home.autoView.findViewById(R.id.tvExitAuto).performClick();
        assertFalse(QiDianActivity.autoScrolling);
        // A minute after stopping, the page is still 2, so no turns remain scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(drawn(activity.qidianReadRes).contains("2/"));
    }

    @Test
    public void speedBarAndStoredSpeedShareOneTimeScale() {
        QiDianConfig.getInstance().setAutoScrollSpeed(30000);
        QdPageAuto auto = new QdPageAuto(RuntimeEnvironment.getApplication());
        SeekBar speed = auto.findViewById(R.id.qdPageAutoSb);
        assertEquals(50, speed.getProgress());
    }

    @Test
    public void pageShowsTheTextInTheAppsTraditionalScript() throws Exception {
        // The script is set before opening, so the chapter is drawn in traditional characters.
        AppPrefs.getInstance().editor.putString("QIDIAN_LAN", "zh_tw").commit();
        QdBook book = new QdBook();
        book._id = "book-m01";
        book.bookName = "青岚剑歌";
        assertTrue(drawn(open(book).qidianReadRes).contains("第一章 溪邊斷劍|　　青嵐山下"));
    }

    /**
     * Confirms the download dialog, then picks up the FtGotService start intent and runs the
     * service by hand. Returns the service so its notification and stop can be checked.
     */
    static FtGotService queueDownload(QiDianActivity activity) throws InterruptedException {
        activity.findViewById(R.id.itemLoadBk).performClick();
        ((ActionDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        return Robolectric.buildService(FtGotService.class, started(FtGotService.class)).create().startCommand(0, 1).get();
    }

    @Test
    public void offlineDownloadFetchesTheChaptersIntoTheCache() throws Exception {
        QdBook book = new QdBook();
        book._id = "book-m01";
        book.bookName = "青岚剑歌";
        // The chapter cache's folder outlives a test.
        QdPageCont.deleteChapterCache("book-m01");
        FtGotService service = queueDownload(open(book));
        // Up to 100 idle rounds, about 20 s, until every chapter is downloaded.
        for (int i = 0; i < 100 && !BookCacheManager.isBookDownloaded("book-m01"); i++) {
            idle();
        }
        assertTrue(BookCacheManager.isSaved("book-m01"));
        // The third chapter, index 2, is read back from the local cache.
        String third = QdPageCont.getNativeCharDetail(QdPageCont.getLocalChapters("book-m01").get(2));
        assertTrue(third.startsWith("第三章 出山"));
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The foreground notification's RemoteViews are inflated into a FrameLayout so its title
        // text can be read.
        View content = shown.contentView.apply(service, new FrameLayout(service));
        assertTrue(((TextView) content.findViewById(R.id.tvFtGotTitle)).getText().toString().endsWith("% 《青岚剑歌》"));
        // Two seconds of looper time are enough for the finished service to stop itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aDownloadOfCachedChaptersEndsAtOnce() throws Exception {
        // onlineBook already cached every chapter, so the service has nothing to queue and stops.
        FtGotService service = queueDownload(open(onlineBook()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, service.fonts.size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
