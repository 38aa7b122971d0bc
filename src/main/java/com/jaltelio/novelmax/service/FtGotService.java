/*
 * Runs a foreground service that takes font download requests as intent actions, starts a
 * FontDownloadTask for each FontBean not already tracked, and shows download progress in a custom
 * notification. Tracked tasks live in the fonts SparseArray, which the code here reads for
 * duplicate checks, removal by book id, listing and the idle check, but never adds to itself. A
 * one-thread executor and its RxJava scheduler are made in onCreate and shut down in onDestroy. A
 * QD_FT_GOT_CLEAN broadcast, sent by the notification's delete button, leads to finishService,
 * which announces QD_FT_GOT_DONE and stops the service; onDestroy then ends every remaining font.
 */
package com.jaltelio.novelmax.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.fontgetter.FontBean;
import com.jaltelio.novelmax.fontgetter.FontChapters;
import com.jaltelio.novelmax.fontgetter.IFont;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.presenter.UiTaskRunnable;

import io.reactivex.Scheduler;

import task.FontDownloadTask;

public class FtGotService extends Service {
    /**
     * Static, so it can be read without an instance; onCreate sets it to true and onDestroy sets
     * it back to false.
     */
    public static boolean running = false;
    /**
     * Incremented before each new FontDownloadTask is built, so the first task gets 1, the next 2,
     * and so on.
     */
    public int taskSeq = 0;
    public ExecutorService executor;
    public Scheduler scheduler;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Walked by position from size minus one down to zero in every loop here, not by key.
     */
    public final SparseArray<IFont> fonts = new SparseArray<>();
    public FtGotReceiver receiver;
    public long startTime;
    /**
     * Only QD_FT_GOT_CLEAN has an effect; any other action that reaches it is ignored.
     */
    public class FtGotReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("QD_FT_GOT_CLEAN".equals(intent.getAction())) {
                finishService();
            }
        }
    }

    // Tells listeners that a task is gone, then checks the remaining tasks a second later.
    public static void notifyTaskRemoved(FtGotService service, FontBean bean) {
        Intent intent = new Intent("QD_FT_GOT_TASKREMOVE");
        intent.putExtra("QD_FT_GOT_ONE", bean);
        service.sendBroadcast(intent);
        service.handler.postDelayed(new UiTaskRunnable(service), 1000L);
    }

    /**
     * Synchronized on the service, which is the same lock that the TASKADD branch of
     * onStartCommand takes, so a progress update and a duplicate check never run at once.
     */
    public final synchronized void updateNotification(FontChapters font, FontBean bean) {
        if (null == font || null == bean) {
            return;
        }
        // Multiplying by 1f forces float division: 3 of 8 chapters gives 0.375 × 100 = 37.5, shown
        // as "37.50". With a total of zero, float division throws nothing and yields a value that
        // is not finite.
        float rate = (bean.getSuccess() * 1f / bean.getTotal()) * 100f;
        DecimalFormat df = new DecimalFormat("0.00");
        String text = "";
        final String per = df.format(rate);
        // With no title the text is just the percentage after a space; otherwise the title follows
        // the percentage in 《》 brackets.
        if (null == font.getTitle()) {
            text = " " + per + "%";
        } else {
            text = per + "% 《" + font.getTitle() + "》";
        }
        RemoteViews rvs = new RemoteViews(getPackageName(), R.layout.nt_qd_ft);
        rvs.setTextViewText(R.id.tvFtGotTitle, text);
        // From Android S on, a pending intent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_UPDATE_CURRENT before it; both use request code 1.
        PendingIntent deleteIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getBroadcast(this, 1, new Intent("QD_FT_GOT_CLEAN"),PendingIntent.FLAG_IMMUTABLE):
                PendingIntent.getBroadcast(this, 1, new Intent("QD_FT_GOT_CLEAN"),PendingIntent.FLAG_UPDATE_CURRENT);
        rvs.setOnClickPendingIntent(R.id.delete, deleteIntent);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "QD_FT_GOT")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVibrate(null)
                .setSound(null)
                .setContent(rvs);
        // Id 11111 is the same one onCreate uses, so each update replaces the single service
        // notification instead of adding another.
        startForeground(11111, builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FtGotService.running = true;
        // A plain notification is posted as soon as the service is created, so it is in the
        // foreground before any task reports progress.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "QD_FT_GOT")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setOngoing(false)
                .setContentTitle(getString(R.string.save_cha))
                .setContentText(getString(R.string.save_chars_content));
        startForeground(11111, builder.build());
        // With one thread, work handed to this executor runs one job at a time in submission
        // order.
        executor = Executors.newFixedThreadPool(1);
        scheduler = new ExecutorScheduler(executor, false);
        // The null check keeps the receiver from being registered twice on the same instance.
        if (receiver == null) {
            receiver = new FtGotReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("QD_FT_GOT_CLEAN");
            // Only the app's own notification sends QD_FT_GOT_CLEAN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered first, so a late clean broadcast cannot call finishService
        // while teardown is running.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        // Each task still tracked is told to end before the executor is shut down.
        int index = fonts.size();
        while (--index >= 0) {
            fonts.valueAt(index).endFont();
        }
        FtGotService.running = false;
        // shutdown lets work already queued finish but rejects any new submissions.
        executor.shutdown();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, while an intent with no action is treated as a request to
        // stop.
        if (null != intent) {
            String action = intent.getAction();
            if (null == action) {
                finishService();
            } else {
                switch (action) {
                    case "QD_FT_GOT_TASKADD": {
                        // A bean counts as a duplicate when FontBean.equals matches the bean of
                        // any tracked task; only a new bean gets a task, with the next sequence
                        // number.
                        FontBean bean = intent.getParcelableExtra("QD_FT_GOT_ONE");
                        if (null != bean) {
                            synchronized (FtGotService.this) {
                                boolean exists = false;
                                // Java monitors are reentrant, so this inner block on the same
                                // object takes no further lock.
                                synchronized (FtGotService.this) {
                                    int id = fonts.size();
                                    while (--id >= 0) {
                                        if (fonts.valueAt(id).getFontBean().equals(bean)) {
                                            exists = true;
                                            break;
                                        }
                                    }
                                }
                                if (!exists) {
                                    int seq = ++taskSeq;
                                    new FontDownloadTask(FtGotService.this, seq, bean, bean);
                                }
                            }
                        }
                        break;
                    }
                    case "QD_FT_GOT_TASKREMOVE": {
                        // The URL extra is compared with each bean's getBookId; only the first
                        // match found from the end is ended.
                        String url = intent.getStringExtra("QD_FT_GOT_URL");
                        if (null != url) {
                            int index = fonts.size();
                            while (--index >= 0) {
                                IFont font = fonts.valueAt(index);
                                FontBean bean = font.getFontBean();
                                if (null != bean && TextUtils.equals(url, bean.getBookId())) {
                                    font.endFont();
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    case "QD_FT_GOT_ING": {
                        // Collects the bean of every tracked task; when none exist no reply is
                        // broadcast, so listeners hear nothing for an empty list.
                        ArrayList<FontBean> arr = new ArrayList<>();
                        int idx = fonts.size();
                        while (--idx >= 0) {
                            IFont font = fonts.valueAt(idx);
                            FontBean bean = font.getFontBean();
                            if (null != bean) {
                                arr.add(bean);
                            }
                        }
                        if (!arr.isEmpty()) {
                            Intent tasksIntent = new Intent("QD_FT_GOT_ING");
                            tasksIntent.putParcelableArrayListExtra("QD_FT_GOT_TASKS", arr);
                            sendBroadcast(tasksIntent);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Returns the start mode that Service uses by default.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Counts tasks whose isFontSave is true and reports idle only when that count is zero, which
     * includes an empty fonts array.
     */
    public final boolean isIdle() {
        int saveCount = 0, len = fonts.size();
        while (--len >= 0) {
            IFont font = fonts.valueAt(len);
            if (font.isFontSave()) {
                ++saveCount;
            }
        }
        return saveCount < 1;
    }

    /**
     * QD_FT_GOT_DONE is sent before stopSelf, so listeners hear it before onDestroy runs.
     */
    public final void finishService() {
        Intent intent = new Intent("QD_FT_GOT_DONE");
        sendBroadcast(intent);
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; all communication goes through intents and broadcasts.
        return null;
    }
}
