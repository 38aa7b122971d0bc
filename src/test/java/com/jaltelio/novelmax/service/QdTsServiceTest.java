/*
 * Drives QdTsService directly under Robolectric. Starts and commands reach it through deliver(),
 * which hands over the intents the app queued. Each test then checks the foreground notification,
 * the speech engine, the sleep timer or MainActivity's player bar after those commands.
 */
package com.jaltelio.novelmax.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.pagetoole.QdPageCont;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.lanrennovel.sparing.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.book.ReaderHelper;
import app.book.TtsController;
import app.ui.dialog.TtsQuitDialog;
import app.util.AppPrefs;
import db.BookStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The listening service: its notification, pause and quit, and the main screen that follows it. */
@RunWith(RobolectricTestRunner.class)
public class QdTsServiceTest {

    @After
    public void tearDown() {
        // Resets RxJava hooks, such as the trampoline the third test installs, so they do not
        // carry into later tests.
        RxJavaPlugins.reset();
    }

    /** Hands what the app sends to its service to the service, as the system would. */
    private static void deliver(QdTsService service) {
        // 300 ms of looper time first lets posted sends queue their intents.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // Robolectric only records started services, so each intent is passed to
            // onStartCommand here, oldest first, and 1 ms of idling runs what it posts.
            service.onStartCommand(intent, 0, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    @Test
    public void postsItsNotificationAndHandlesPauseAndQuit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance build a fresh controller for this app.
        TtsController.instance = null;
        TtsController tts = TtsController.getInstance(app);
        // The engine is created with the controller's init listener and kept here to check speech
        // and parameters.
        SpeechSynthesizer engine = tts.speechSynthesizer = SpeechSynthesizer.createSynthesizer(app, tts.initListener);
        TtsController.chapterText = "The rain came at night. Nobody slept.";
        // A speed chosen while nothing played.
        AppPrefs.getInstance().editor.putString("QIDIAN_SPEED", "70").commit();
        QdBook book = new QdBook();
        book._id = "ts2";
        book.bookName = "Night Rain";
        book.currChaName = "Chapter One";
        QdTsService service = Robolectric.buildService(QdTsService.class).create().get();
        Intent play = new Intent(app, QdTsService.class).setAction("play_begin_play").putExtra("qd_action_data_book", book);
        // The service is created, but its start is handed over by hand, as deliver() does.
        service.onStartCommand(play, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(18888, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The custom content view is inflated into a spare frame so that its texts can be read.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Night Rain", ((TextView) shown.findViewById(R.id.qdTsName)).getText().toString());
        assertEquals("Chapter One", ((TextView) shown.findViewById(R.id.qdTsDesc)).getText().toString());
        assertTrue(engine.isSpeaking());
        // The speed stored before playing is applied to the engine when playback starts.
        assertEquals("70", engine.getParameter("speed"));

        // The notification's pause button.
        PendingIntent pause = PendingIntent.getBroadcast(app, 10000, new Intent("qd_ts_no_pause"),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // FLAG_NO_CREATE returns null unless the notification registered this exact broadcast with
        // request code 10000, so sending it also proves the button was wired.
        pause.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.paused);
        int at = TtsController.progressIndex;
        // Five seconds of looper time with no change show that progress holds while paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(at, TtsController.progressIndex);

        QdTsService.sendQuit(app);
        deliver(service);
        assertFalse(engine.isSpeaking());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The exit broadcast is the last one the app sent.
        assertEquals("qd_ts_exit", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void sleepTimerEndsWithTheService() throws Exception {
        ServiceController<QdTsService> controller = Robolectric.buildService(QdTsService.class).create();
        QdTsService service = controller.get();
        // 15 × 60 × 1000 = 900000 ms.
        QdTsService.sendTimer(RuntimeEnvironment.getApplication(), 15 * 60 * 1000L);
        deliver(service);
        // The first tick comes at once from the timer's thread.
        Thread.sleep(200);
        // Runs the tick that the timer's first run posted, which advances elapsed.
        shadowOf(Looper.getMainLooper()).idle();
        int elapsed = service.elapsed;
        assertTrue(elapsed > 0);

        controller.destroy();
        // 1.5 s of real time covers at least one more one-second tick period, so a timer still
        // running would have posted another tick.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged elapsed shows that destroying the service stopped the ticks.
        assertEquals(elapsed, service.elapsed);
    }

    @Test
    public void mainScreenBarFollowsPlaybackAndTheNotificationReopensThePanel() {
        // io work runs at once on the calling thread, so the failing lists settle while the screen
        // is set up.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        TtsController.instance = null;
        // No book server runs here: the main screen's lists fail at once.
        AppPrefs.getInstance().editor.putString("QD_REAL_DEST", "localhost:1").commit();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        QdBook book = new QdBook();
        book._id = "ts3";
        book.bookName = "Night Rain";
        // A stored chapter row and its text let playback start from local data.
        BookStore.getInstance().chapterDao.insertOrReplace(new CharDetail("/c0", "Chapter One", book._id, 0, 0, null, null));
        QdPageCont.downloadBook(book._id, 0, "Chapter One", "The rain came at night. Nobody slept.");
        QdTsService service = Robolectric.buildService(QdTsService.class).create().get();

        // Opening the dialog queues the service start, which deliver() then runs.
        ReaderHelper.getInstance().showDialog(book, main);
        TtsQuitDialog dialog = (TtsQuitDialog) ReaderHelper.getInstance().payload;
        deliver(service);
        assertEquals(View.VISIBLE, main.mainAniPlayer.getVisibility());
        assertEquals("Night Rain", main.mainAniName.getText().toString());
        // An animation on the cover means the bar shows playback as running.
        assertNotNull(main.mainAniImg.getAnimation());

        main.findViewById(R.id.mainAniPause).performClick();
        deliver(service);
        assertTrue(service.paused);
        // Pausing through the bar's button clears the animation.
        assertNull(main.mainAniImg.getAnimation());

        // Back on the main screen from the notification.
        dialog.dismiss();
        // Calling pause, then newIntent with FROM_WHERE set to true, then resume, acts out a
        // return from the notification; the dialog showing again means the panel reopened.
        screen.pause().newIntent(new Intent(main, MainActivity.class).putExtra("FROM_WHERE", true)).resume();
        deliver(service);
        assertTrue(dialog.isShowing());

        QdTsService.sendQuit(main);
        deliver(service);
        // The quit reaches the main screen, which removes its bar.
        assertEquals(View.GONE, main.mainAniPlayer.getVisibility());
    }
}
