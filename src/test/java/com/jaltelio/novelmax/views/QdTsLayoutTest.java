/*
 * Exercises the listen panel, a QdTsLayout held by a TtsQuitDialog. The tests open it from the
 * reader or through ReaderHelper, then check speaking, page and chapter turns, the sleep timer,
 * speed and voice, the catalogue, the shelf button and quitting. setUp clears the static state of
 * TtsController, ReaderHelper and CurrentBookHolder, makes the speech engine the way the main
 * screen does, and builds a QdTsService by hand. run() then stands in for the system by passing
 * every started-service intent to that service's onStartCommand. Tests open the panel through
 * open() or opened(), advance the main looper with run(), and then check the engine, the panel's
 * texts and TtsController.progressIndex.
 */
package com.jaltelio.novelmax.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.jaltelio.novelmax.lists.adapter.QiDianCharAdapter;
import com.jaltelio.novelmax.lists.viewholders.QiDianCharHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.pagercontent.PageLoader;
import com.jaltelio.novelmax.pagecore.pagercontent.TxtChapter;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;
import com.jaltelio.novelmax.service.QdTsService;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.lanrennovel.sparing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.book.BookCacheManager;
import app.book.ReaderHelper;
import app.book.TtsController;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.TimerDialog;
import app.ui.dialog.TtsQuitDialog;
import app.ui.dialog.TtsSelectDialog;
import app.ui.dialog.TtsSpeedDialog;
import app.util.CurrentBookHolder;
import db.BookStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.SoundItem;

/** The listen panel: opened on a book, it speaks the chapter through the speech engine and its service. */
@RunWith(RobolectricTestRunner.class)
public class QdTsLayoutTest {
    private Application app;
    /**
     * Only created, never started by the system, so intents reach it only through run().
     */
    private QdTsService service;
    /**
     * The synthesizer made in setUp and stored in TtsController; tests ask it whether it is
     * speaking and read its speed and voice_name parameters.
     */
    private SpeechSynthesizer engine;
    private TtsQuitDialog dialog;
    private QdTsLayout layout;

    @Before
    public void setUp() {
        // Work scheduled on Schedulers.io() then runs at once on the calling thread, so its
        // results are in place after the looper is idled; tearDown undoes this.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // These are static, so they would carry over from an earlier test in the same JVM; each
        // test starts with no controller, a first play, no session and no chapter text.
        TtsController.instance = null;
        TtsController.longText = false;
        TtsController.firstPlay = true;
        TtsController.sessionActive = false;
        TtsController.chapterText = null;
        ReaderHelper.instance = null;
        CurrentBookHolder.getInstance().current = null;
        app = RuntimeEnvironment.getApplication();
        // The speech engine as the main screen creates it.
        TtsController tts = TtsController.getInstance(app);
        // The engine is created with the controller's own context and init listener and stored
        // both in the controller and in the engine field.
        engine = tts.speechSynthesizer = SpeechSynthesizer.createSynthesizer(tts.context, tts.initListener);
        tts.configureEngine();
        service = Robolectric.buildService(QdTsService.class).create().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static String lines(String chapter, int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            text.append(String.format("Line %03d of the %s chapter.\n", i, chapter));
        }
        return text.toString();
    }

    /**
     * A book of three chapters whose text is in the chapter cache; each ends with a quote, whose
     * closing mark is spoken past the last page's last character.
     */
    private static QdBook book(int firstChapterLines) {
        QdBook book = new QdBook();
        book._id = "ts1";
        book.bookName = "Night Rain";
        String[] titles = {"Chapter One", "Chapter Two", "Chapter Three"};
        // The second chapter's 100 lines run over several pages and the third's 20 are short; only
        // the first chapter's length is set by the test.
        String[] texts = {lines("first", firstChapterLines), lines("second", 100), lines("third", 20)};
        for (int i = 0; i < 3; i++) {
            texts[i] += "\"Good night.\"\n";
            // Every chapter gets a catalogue row in BookStore and its text through
            // QdPageCont.downloadBook, so the panel can page and turn chapters without a network
            // book.
            BookStore.getInstance().chapterDao.insertOrReplace(new CharDetail("/c" + i, titles[i], book._id, i, i, null, null));
            QdPageCont.downloadBook(book._id, i, titles[i], texts[i]);
        }
        return book;
    }

    /** Opens the listen panel on the book, as the shelf and the book page do. */
    private void open(int firstChapterLines) {
        // A plain Activity is enough as the host; the dialog that showDialog makes is then picked
        // up by opened().
        ReaderHelper.getInstance().showDialog(book(firstChapterLines), Robolectric.buildActivity(Activity.class).setup().get());
        opened();
    }

    private void opened() {
        // ReaderHelper keeps the dialog it showed in payload; opened() relies on that.
        dialog = (TtsQuitDialog) ReaderHelper.getInstance().payload;
        layout = dialog.layout;
        // 100 ms of looper time lets the panel lay out its chapter and hand the first text to the
        // engine.
        run(100);
    }

    /** Lets time pass on the main thread and hands what the app sends to its service to the service. */
    private void run(long millis) {
        // Looper time runs first, so the intents the panel sends in that time are queued before
        // the loop drains them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The loop repeats until no intent is left, which also passes on the intents that the
        // service's own work starts during the 1 ms idles.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            service.onStartCommand(intent, 0, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    private String spoken() {
        // The sentence shown as being spoken; the tests compare it with the chapter text and with
        // TtsController.progressIndex.
        return layout.ttsView.playDescText.getText().toString();
    }

    @Test
    public void readersListenButtonShowsTheBookChapterAndTheTextItSpeaks() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QdBook book = book(100);
        // Page 1, not 0, so the check on pagePos shows that the panel opens on the reader's page.
        book.setCurrPage(1);
        QiDianActivity.startReader(from, book);
        // The intent that startReader started is used to build the reader itself.
        QiDianActivity reader = Robolectric.buildActivity(QiDianActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        run(100);
        reader.qidianBottom.tsView.performClick();
        opened();

        assertTrue(dialog.isShowing());
        assertEquals("Night Rain", layout.ttsView.listenTitleText.getText().toString());
        assertEquals("Chapter One", layout.ttsView.currCharText.getText().toString());
        // It opens on the reader's page and speaks from there.
        assertEquals(1, layout.pageLoader.pagePos);
        assertEquals(layout.pageLoader.getAllContentCurrent(), TtsController.chapterText);
        assertTrue(engine.isSpeaking());
        // The shown sentence is the first part of the text that was handed to the engine, because
        // speech starts at the head of chapterText.
        assertTrue(spoken(), spoken().startsWith("Line ") && TtsController.chapterText.startsWith(spoken()));
    }

    @Test
    public void playMovesThroughTheChapterAndItsPagesUntilPaused() {
        open(100);
        run(20_000);
        assertTrue(TtsController.progressIndex > 0);
        // startsWith with an offset: the shown sentence sits at progressIndex inside chapterText.
        assertTrue(spoken(), TtsController.chapterText.startsWith(spoken(), TtsController.progressIndex));
        run(120_000);
        // After about 140 s of looper time, speech has moved the loader past the first page.
        assertTrue(layout.pageLoader.pagePos > 0);

        // The same button pauses and resumes; progress must not move over the 10 s in between.
        layout.ttsView.resumeButton.performClick();
        run(1);
        int paused = TtsController.progressIndex;
        run(10_000);
        assertEquals(paused, TtsController.progressIndex);
        layout.ttsView.resumeButton.performClick();
        run(5_000);
        assertTrue(TtsController.progressIndex > paused);
    }

    @Test
    public void turnsToTheNextChapterOnceItsTextIsSpoken() {
        // A chapter of one page, then one of several pages.
        open(10);
        run(20_000);
        assertEquals(1, layout.pageLoader.getCurChapterPos());
        assertEquals("Chapter Two", layout.ttsView.currCharText.getText().toString());
        assertTrue(TtsController.chapterText.startsWith("Line 001 of the second chapter."));
        assertTrue(engine.isSpeaking());

        run(150_000);
        // After 150 s more it is still in chapter two, but past its first page.
        assertEquals(1, layout.pageLoader.getCurChapterPos());
        assertTrue(layout.pageLoader.pagePos > 0);
        run(20_000);
        // Finishing chapter two, with its quote mark past the last character, turns to chapter
        // three on page 0.
        assertEquals(2, layout.pageLoader.getCurChapterPos());
        assertEquals(0, layout.pageLoader.pagePos);
        assertTrue(spoken(), spoken().contains("of the third chapter."));
    }

    @Test
    public void sleepTimerStopsPlaybackWhenDue() throws InterruptedException {
        open(100);
        layout.ttsView.findViewById(R.id.itemQdTsTime).performClick();
        TimerDialog timer = layout.ttsView.timerDialog;
        run(100);
        // Row 1 of the timer list is the 15-minute choice, which reaches the service as 15 × 60 ×
        // 1000 = 900000 ms.
        timer.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        run(1);
        assertEquals(15 * 60 * 1000L, (long) service.timeLimit);

        // The elapsed time is set at the limit, then 1.5 s of real time and a looper step let the
        // timer act.
        service.elapsed = 15 * 60 * 1000;
        Thread.sleep(1500);
        run(1);

        assertFalse(engine.isSpeaking());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Once the timer has stopped playback, the panel's time text reads read_quit_time.
        assertEquals(app.getString(R.string.read_quit_time), layout.ttsView.timeText.getText().toString());
    }

    @Test
    public void aClosedPanelNoLongerHearsTheService() {
        open(100);
        dialog.dismiss();
        run(1);
        // The same action and extra would set the time text to 14:59 if the dismissed panel were
        // still registered for the broadcast.
        app.sendBroadcast(new Intent("qd_ts_timeover").putExtra("qd_action_data_timeover", "14:59"));
        run(1);
        assertFalse("14:59".equals(layout.ttsView.timeText.getText().toString()));
    }

    @Test
    public void speedAndVoiceReachTheEngine() {
        open(100);
        layout.ttsView.findViewById(R.id.itemQdTsSpeed).performClick();
        TtsSpeedDialog speed = layout.ttsView.speedDialog;
        SeekBar bar = speed.findViewById(R.id.tsTTsSpeedBar);
        // setProgress alone fires no touch events, so the listener's onStopTrackingTouch is called
        // by hand to apply the speed.
        bar.setProgress(80);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        run(1);
        assertEquals("80", engine.getParameter("speed"));

        layout.ttsView.findViewById(R.id.itemQdTsSing).performClick();
        TtsSelectDialog voices = layout.ttsView.voiceDialog;
        run(100);
        // Row 2 of the voice list; the engine must get its voice_name, the panel must show
        // TsSoundTit[2], and speech must go on.
        voices.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        run(1);
        assertEquals("aisjiuxu", engine.getParameter("voice_name"));
        assertEquals(app.getResources().getStringArray(R.array.TsSoundTit)[2], layout.ttsView.currSingText.getText().toString());
        assertTrue(engine.isSpeaking());
    }

    @Test
    public void aLongChapterIsSpokenInSegmentsOnTheRightPage() {
        open(300);
        // 300 lines of 31 characters are 9300 characters, enough for the chapter to be handed to
        // the engine in more than one piece.
        assertTrue(TtsController.chapterText.length() > 8000);
        run(250_000);
        int at = TtsController.progressIndex;
        // Past 4000 characters means speech has moved well into the chapter text.
        assertTrue(at > 4000);
        String line = spoken();
        assertTrue(line, TtsController.chapterText.startsWith(line, at));
        PageLoader loader = layout.pageLoader;
        // progressIndex counts within chapterText, which is the tail of the chapter's content.
        // Adding the part before it gives the place in the whole chapter: with a content size of
        // 9400 and a chapterText of 9400, the offset is just at.
        int offset = loader.getAllContentSize() - TtsController.chapterText.length() + at;
        TxtChapter.Page page = loader.current.pages.get(loader.pagePos);
        // The sentence being spoken has to overlap the page the loader shows, [start, end].
        assertTrue(page.start <= offset + line.length() && offset <= page.end);

        // A new voice goes on from the sentence being spoken.
        layout.changeSpeaker(new SoundItem("Xiaofeng (male)", true, "xiaofeng"));
        run(1);
        // The same sentence is shown again after the switch, so speech picks up at that sentence
        // rather than at the start.
        assertEquals(line, spoken());
    }

    @Test
    public void catalogueJumpsToTheChapterPickedAndSpeaksIt() {
        open(100);
        layout.ttsView.findViewById(R.id.itemQdTsChar).performClick();
        run(100);
        // Row 1 of the catalogue is Chapter Two; picking it closes the catalogue and speaks from
        // that chapter's first line.
        layout.menuDialog.recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        run(100);

        assertFalse(layout.menuDialog.isShowing());
        assertEquals("Chapter Two", layout.ttsView.currCharText.getText().toString());
        assertEquals("Line 001 of the second chapter.", spoken());
    }

    @Test
    public void catalogueMarksOnlyTheChapterBeingSpoken() {
        open(100);
        layout.ttsView.findViewById(R.id.itemQdTsChar).performClick();
        run(100);
        RecyclerView rows = layout.menuDialog.recycler;
        ((QiDianCharAdapter) rows.getAdapter()).setCurrentIndex(1);
        run(100);

        QiDianCharHolder first = (QiDianCharHolder) rows.findViewHolderForAdapterPosition(0);
        QiDianCharHolder second = (QiDianCharHolder) rows.findViewHolderForAdapterPosition(1);
        // Only the row at the current index shows its play mark; every other row is GONE.
        assertEquals(View.GONE, first.play.getVisibility());
        assertEquals(View.VISIBLE, second.play.getVisibility());
    }

    @Test
    public void catalogueWaitsForTheBook() {
        // A null book: the panel opens, but the catalogue button must not build a menu dialog.
        ReaderHelper.getInstance().showDialog(null, Robolectric.buildActivity(Activity.class).setup().get());
        opened();
        layout.ttsView.findViewById(R.id.itemQdTsChar).performClick();
        assertNull(layout.menuDialog);
    }

    @Test
    public void shelfButtonPutsTheBookOnTheShelf() throws InterruptedException {
        open(100);
        assertFalse(BookCacheManager.isSaved("ts1"));
        layout.findViewById(R.id.itemQdSave).performClick();
        // The shelf is written on a background thread.
        for (int i = 0; i < 200 && !layout.saveButton.isSelected(); i++) {
            Thread.sleep(10);
            run(1);
        }

        assertTrue(BookCacheManager.isSaved("ts1"));
        assertTrue(layout.saveButton.isSelected());
    }

    @Test
    public void backWhilePlayingAsksThenQuitsListening() {
        open(100);
        // Back only asks while playing; the panel stays showing until the confirm view of the
        // ActionDialog is clicked.
        dialog.onBackPressed();
        ActionDialog confirm = (ActionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        confirm.confirmView.performClick();
        run(100);

        assertFalse(dialog.isShowing());
        assertFalse(engine.isSpeaking());
        // Quitting stops the engine and makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
