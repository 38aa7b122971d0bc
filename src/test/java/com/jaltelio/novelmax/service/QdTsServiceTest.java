package com.jaltelio.novelmax.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.lanrennovel.sparing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.book.TtsController;

/** The listening service: a foreground notification with the book and chapter, pause and quit. */
@RunWith(RobolectricTestRunner.class)
public class QdTsServiceTest {

    @Test
    public void postsItsNotificationAndHandlesPauseAndQuit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TtsController.instance = null;
        TtsController tts = TtsController.getInstance(app);
        SpeechSynthesizer engine = tts.speechSynthesizer = SpeechSynthesizer.createSynthesizer(app, tts.initListener);
        TtsController.chapterText = "The rain came at night. Nobody slept.";
        QdBook book = new QdBook();
        book._id = "ts2";
        book.bookName = "Night Rain";
        book.currChaName = "Chapter One";
        QdTsService service = Robolectric.buildService(QdTsService.class).create().get();
        Intent play = new Intent(app, QdTsService.class).setAction("play_begin_play").putExtra("qd_action_data_book", book);
        service.onStartCommand(play, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(18888, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Night Rain", ((TextView) shown.findViewById(R.id.qdTsName)).getText().toString());
        assertEquals("Chapter One", ((TextView) shown.findViewById(R.id.qdTsDesc)).getText().toString());
        assertTrue(engine.isSpeaking());

        // The notification's pause button.
        PendingIntent pause = PendingIntent.getBroadcast(app, 10000, new Intent("qd_ts_no_pause"),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        pause.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.paused);
        int at = TtsController.progressIndex;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(at, TtsController.progressIndex);

        QdTsService.sendQuit(app);
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            service.onStartCommand(intent, 0, 2);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(engine.isSpeaking());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("qd_ts_exit", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
