/*
 * Plays a QdBook through text-to-speech from a foreground service driven by intent actions. Static
 * helpers build explicit intents to the service, using startForegroundService on Android O and
 * later. onStartCommand sends each action to beginPlay, setPaused, setTimeLimit or
 * showNotification, which act on the TtsController singleton's synthesizer and static flags and
 * report through broadcasts such as qd_ts_begin, qd_ts_failed and qd_ts_exit. The notification
 * shows the book, the chapter, the remaining sleep time and a pause button whose broadcast
 * QdSingReceiver turns into a toggle, while a Timer running PlayTimerTask every second handles the
 * sleep limit.
 */
package com.jaltelio.novelmax.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;
import com.jaltelio.novelmax.ui.activity.MainActivity;

import app.book.TtsController;

import app.analytics.AppUtils;

import app.util.UiUtils;

import java.util.Timer;

import task.PlayTimerTask;

public class QdTsService extends Service {
    public TtsController speech;
    public QdBook book;
    public QdSingReceiver receiver;
    public boolean paused;
    /**
     * -1 means no sleep timer; any other value, minus elapsed, gives the remaining time shown in
     * the notification.
     */
    public Long timeLimit = -1L;
    public Timer timer;
    /**
     * Reset to 0 whenever a new timer starts; the code here otherwise only reads it.
     */
    public int elapsed;
    /**
     * Counts automatic restarts after speech errors since the last beginPlay; three are allowed.
     */
    public int retryCount;
    public RemoteViews remoteViews;
    /**
     * Fallback for a missing pause_action extra, so such an intent never matches the 10000 that
     * the notification button carries.
     */
    public static final int defaultCode = 0X0;

    /**
     * The speech controller's listener: it restarts speech after an engine error.
     */
    public abstract class SpeechCallback implements TtsController.TtsServiceListener {
        public final QdTsService outerService = QdTsService.this;

        public abstract void onSpeakError();
    }

    public class QdSingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only pause_action 10000, the value showNotification puts on its button intent, flips
            // the paused state and redraws the notification.
            if ("qd_ts_no_pause".equals(intent.getAction())) {
                int action = intent.getIntExtra("pause_action", defaultCode);
                if (action == 10000) {
                    paused = !paused;
                    setPaused(paused);
                    showNotification(book);
                }
            }
        }
    }

    /**
     * A null context returns without doing anything. On O and later the service is started with
     * startForegroundService, and its onCreate calls startForeground.
     */
    public static void startPlay(Context app, QdBook book) {
        if (null == app) {
            return;
        }
        Intent intent = new Intent(app, QdTsService.class);
        intent.putExtra("qd_action_data_book", book);
        intent.setAction("play_begin_play");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(intent);
        } else {
            app.startService(intent);
        }
    }

    public static void sendPause(Context app, boolean pause) {
        if (null == app) {
            return;
        }
        Intent intent = new Intent(app, QdTsService.class);
        intent.setAction("qd_ts_pause");
        intent.putExtra("qd_action_data_pause", pause);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(intent);
        } else {
            app.startService(intent);
        }
    }


    /**
     * onStartCommand handles this action by clearing the timer, stopping speech and stopping the
     * service.
     */
    public static void sendResetTime(Context app) {
        if (null == app) {
            return;
        }
        Intent intent = new Intent(app, QdTsService.class);
        intent.setAction("qd_ts_resettime");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(intent);
        } else {
            app.startService(intent);
        }
    }

    public static void sendQuit(Context app) {
        if (null == app) {
            return;
        }
        Intent intent = new Intent(app, QdTsService.class);
        intent.setAction("qd_ts_quit");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(intent);
        } else {
            app.startService(intent);
        }
    }

    /**
     * A value of -1 clears the sleep timer instead of setting one.
     */
    public static void sendTimer(Context app, long selected) {
        if (null == app) {
            return;
        }
        Intent intent = new Intent(app, QdTsService.class);
        intent.setAction("qd_ts_timer");
        intent.putExtra("qd_action_data_seletime", selected);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(intent);
        } else {
            app.startService(intent);
        }
    }

    public static void sendReset(Context app) {
        if (null == app) {
            return;
        }
        Intent intent = new Intent(app, QdTsService.class);
        intent.setAction("qd_ts_reset");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(intent);
        } else {
            app.startService(intent);
        }
    }

    /**
     * Unboxing compares the Long with -1, so a null argument throws NullPointerException. Any
     * running timer is cancelled first, so at most one is active at a time.
     */
    public void setTimeLimit(Long timeLimit) {
        this.timeLimit = timeLimit;
        if (timeLimit == -1) {
            if (null != timer) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            // Without a timer the remaining-time text becomes empty, and the notification is
            // redrawn right away to show that.
            showNotification(book);
        } else {
            if (null != timer) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();
            elapsed = 0;
            PlayTimerTask task = new PlayTimerTask(this, timeLimit);
            // First run with no delay, then every 1000 ms on the Timer's own thread.
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Returns before touching the state, the notification or the broadcast when no controller
     * exists. Pausing sets TtsController.sessionActive to true and resuming sets it to false.
     */
    public void setPaused(boolean pause) {
        if (null == speech) {
            return;
        }
        paused = pause;
        if (pause) {
            if (null != speech.speechSynthesizer) {
                TtsController.sessionActive = true;
                speech.speechSynthesizer.pauseSpeaking();
            }
        } else {
            if (null != speech.speechSynthesizer) {
                TtsController.sessionActive = false;
                speech.speechSynthesizer.resumeSpeaking();
            }
        }
        showNotification(book);
        // Other screens learn the new state through qd_ts_no_update, whose extra carries the pause
        // flag.
        Intent intent = new Intent("qd_ts_no_update");
        intent.putExtra("qd_action_data_pause", pause);
        sendBroadcast(intent);
    }

    /**
     * Clears longText, stops the synthesizer and marks the session active; qd_ts_exit is broadcast
     * even when no controller exists.
     */
    public final void exitSpeech() {
        if (null != speech) {
            if (null != speech.speechSynthesizer) {
                TtsController.longText = false;
                speech.speechSynthesizer.stopSpeaking();
                TtsController.sessionActive = true;
            }
        }
        Intent intent = new Intent("qd_ts_exit");
        sendBroadcast(intent);
    }

    public final synchronized void showNotification(QdBook book) {
        // A null book posts nothing, so a caller that cleared the book leaves the old notification
        // in place.
        if (null == book) {
            return;
        }
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity with FROM_WHERE set to true, using request
        // code 0.
        notificationIntent.putExtra("FROM_WHERE", true);
        PendingIntent contentIntent, pauseIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String chapterName = AppUtils.localize(book.getCurrChaName());
        String bookName = book.bookName;
        String time = getRemainingTimeText();
        // A fresh RemoteViews is built on every call; the cover callback writes to the views of
        // its own call.
        final RemoteViews views = remoteViews = new RemoteViews(getPackageName(), R.layout.nt_qd_play);
        setViewText(remoteViews, R.id.qdTsName, bookName);
        setViewText(remoteViews, R.id.qdTsDesc, chapterName);
        setViewText(remoteViews, R.id.qdTsTime, time);
        // While paused, the button shows ic_qd_ts_pause; otherwise it shows ic_qd_ts_play.
        remoteViews.setImageViewResource(R.id.pause, paused ? R.mipmap.ic_qd_ts_pause : R.mipmap.ic_qd_ts_play);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "qd_chann_ts")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(null).setVibrate(null)
                .setContent(remoteViews)
                .setContentIntent(contentIntent);
        Intent buttonIntent = new Intent("qd_ts_no_pause");
        // 10000 is both the extra value QdSingReceiver checks for and the request code of the
        // pending intent.
        buttonIntent.putExtra("pause_action", 10000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pauseIntent = PendingIntent.getBroadcast(this, 10000, buttonIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pauseIntent = PendingIntent.getBroadcast(this, 10000, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The cover is loaded at 42×48 dp, center-cropped and given 4 dp corners. When it arrives,
        // the callback puts it in this call's views and reposts the same builder under id 18888,
        // replacing the copy posted below.
        Glide.
                with(this).asBitmap().override(UiUtils.dpToPxInt(42), UiUtils.dpToPxInt(48))
                .transform(new CenterCrop(), new RoundedCorners(UiUtils.dpToPxInt(4)))
                .placeholder(R.mipmap.ic_def_placer)
                .load(book.cover)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        views.setImageViewBitmap(R.id.ttscover, resource);
                        startForeground(18888, builder.build());
                    }
                });
        remoteViews.setOnClickPendingIntent(R.id.pause, pauseIntent);
        // Posted right away without waiting for the cover; id 18888 matches onCreate, so the
        // startup notification is replaced.
        startForeground(18888, builder.build());
    }

    public final void setViewText(RemoteViews remoteViews, @IdRes int id, String text) {
        remoteViews.setTextViewText(id, text);
    }

    /**
     * With timeLimit 600 and elapsed 90, the text comes from getSecondTwo(510).
     */
    public final String getRemainingTimeText() {
        if (timeLimit == -1L) { // -1 means no timer is set
            return "";
        } else {
            return DateController.getSecondTwo(timeLimit - elapsed);
        }
    }

    /**
     * The notification is shown before the controller is fetched, so the book appears even if
     * speech never starts.
     */
    public final void beginPlay(QdBook book) {
        retryCount = 0;
        this.book = book;
        showNotification(this.book);
        speech = TtsController.getInstance(this);
        speech.serviceListener = new SpeechCallback() {
            @Override
            public void onSpeakError() {
                // The first three errors each stop the synthesizer and call resume, with
                // retryCount going 1, 2, 3. The fourth broadcasts qd_ts_failed and qd_ts_loaddone
                // and sends a quit intent to this same service.
                if (retryCount < 3) {
                    retryCount++;
                    if (null != speech) {
                        if (null != speech.speechSynthesizer) {
                            speech.speechSynthesizer.stopSpeaking();
                        }
                        speech.resume();
                    }
                } else {
                    sendBroadcast(new Intent("qd_ts_failed"));
                    sendBroadcast(new Intent("qd_ts_loaddone"));
                    sendQuit(QdTsService.this);
                }
            }
        };
        if (!UiUtils.isNetworkConnected()) {
            // When offline, only qd_ts_failed is sent; speech is not started and the service keeps
            // running.
            sendBroadcast(new Intent("qd_ts_failed"));
        } else {
            if (null != speech) {
                // Speed and voice chosen while nothing played apply from this start.
                speech.configureEngine();
                speech.startSpeaking();
            }
            sendBroadcast(new Intent("qd_ts_begin"));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A service started with startForegroundService must call startForeground soon after, so a
        // generic notification goes up at once on O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "qd_chann_ts")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setOngoing(false)
                    .setContentTitle(getString(R.string.list_book))
                    .setContentText(getString(R.string.list_book));
            startForeground(18888, builder.build());
        }
        // The null check keeps the pause receiver from being registered twice.
        if (null == receiver) {
            receiver = new QdSingReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("qd_ts_no_pause");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (null != intent) {
                String action = intent.getAction();
                if (null != action) {
                    // Any action with a name first refreshes speech from
                    // TtsController.getInstance, so each branch sees the current controller.
                    speech = TtsController.getInstance(this);
                    switch (action) {
                        case "play_begin_play": {
                            QdBook book = intent.getParcelableExtra("qd_action_data_book");
                            if (null != book) {
                                beginPlay(book);
                            }
                            break;
                        }
                        case "qd_ts_pause": {
                            setPaused(intent.getBooleanExtra("qd_action_data_pause", false));
                            break;
                        }
                        case "qd_ts_quit": {
                            exitSpeech();
                            stopSelf();
                            break;
                        }
                        case "qd_ts_update_chapter": {
                            // The book is replaced even by a missing extra; a null book then
                            // leaves the notification unchanged.
                            book = intent.getParcelableExtra("qd_action_data_book");
                            showNotification(book);
                            break;
                        }
                        case "qd_ts_update": {
                            // The synthesizer is stopped before resume so the controller can
                            // restart with new content. Afterwards paused is set to the opposite
                            // of TtsController.longText.
                            if (null != speech) {
                                if (null != speech.speechSynthesizer) {
                                    speech.speechSynthesizer.stopSpeaking();
                                }
                                speech.resume();
                            }
                            sendBroadcast(new Intent("qd_ts_dopause"));
                            paused = !TtsController.longText;
                            showNotification(book);
                            break;
                        }
                        // Both end-of-load actions broadcast qd_ts_loaddone and fall through to
                        // default, which only breaks; where default sits in the switch has no
                        // effect on matching.
                        case "qd_ts_endload":
                        case "qd_ts_endload_inpop":
                            sendBroadcast(new Intent("qd_ts_loaddone"));
                            default:
                                break;
                        // Unlike qd_ts_update, this case calls resume without stopping the
                        // synthesizer first, then sets paused the same way.
                        case "qd_ts_speed": {
                            if (null != speech) {
                                speech.resume();
                            }
                            sendBroadcast(new Intent("qd_ts_dopause"));
                            paused = !TtsController.longText;
                            showNotification(book);
                            break;
                        }
                        case "qd_ts_timer": {
                            // A missing extra gives -1, which clears the timer.
                            long selected = intent.getLongExtra("qd_action_data_seletime", -1L);
                            setTimeLimit(selected);
                            break;
                        }
                        case "qd_ts_once_more": {
                            if (null != speech) {
                                speech.startSpeaking();
                            }
                            break;
                        }
                        case "qd_ts_reset": {
                            if (null != speech) {
                                // The shared read position returns to 0 so speech restarts from
                                // the beginning; without a controller the service stops itself.
                                TtsController.progressIndex = 0;
                                speech.startSpeaking();
                            } else {
                                stopSelf();
                            }
                            break;
                        }
                        case "qd_ts_resettime": {
                            // clearing the timer also ends playback
                            setTimeLimit(-1L);
                            exitSpeech();
                            stopSelf();
                            break;
                        }
                    }
                } else {
                    // An intent with no action stops the service; a null intent is ignored.
                    stopSelf();
                }
            }
        } catch (Exception e) {

        }
        // Returns the start mode that Service uses by default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Speech and the sleep timer end with the service.
        exitSpeech();
        // Cancelling the timer stops PlayTimerTask from running after the service is gone.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        stopForeground(true);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (null != manager) {
            // cancelAll removes every notification this app has posted through the notification
            // manager, not only this service's.
            manager.cancelAll();
        }
        if (null != receiver) {
            // The pause receiver is unregistered last, after speech and notifications are cleared.
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
