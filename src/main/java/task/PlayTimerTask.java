/*
 * A TimerTask whose run, on the timer's thread, posts tick to the main handler. tick checks that
 * the task still belongs to the service's current timer. It then either broadcasts the remaining
 * time and adds a second to service.elapsed, or at the limit it ends.
 */
package task;

import android.content.Intent;

import com.jaltelio.novelmax.service.QdTsService;

import java.util.TimerTask;

import app.util.MainHandler;

/**
 * The listening sleep timer's tick, once a second: it shows the time left, and once the limit is
 * reached it stops playback.
 */
public class PlayTimerTask extends TimerTask {
    public final QdTsService service;
    public final long limit;

    public PlayTimerTask(QdTsService service, long limit) {
        this.service = service;
        this.limit = limit;
    }

    @Override
    public void run() {
        // Ticks come on the timer's thread; the service and its notification change on the main
        // thread.
        MainHandler.handler.post(this::tick);
    }

    public void tick() {
        // A null timer or a changed timeLimit means this task was stopped or replaced, so a tick
        // that was already posted does nothing.
        if (service.timer == null || service.timeLimit != limit) {
            return;
        }
        Intent intent = new Intent("qd_ts_timeover");
        // With a 15-minute limit of 900000 ms, the ticks at elapsed 0 to 899000 show the time
        // left, and the tick at 900000 cancels, broadcasts -1 and resets the time.
        if (service.elapsed >= limit) {
            cancel();
            intent.putExtra("speaker_now_time", -1L);
            service.sendBroadcast(intent);
            QdTsService.sendResetTime(service);
            return;
        }
        intent.putExtra("qd_action_data_timeover", service.getRemainingTimeText());
        service.sendBroadcast(intent);
        service.showNotification(service.book);
        // elapsed grows only after the broadcast, so the first tick shows the full time.
        service.elapsed += 1000;
    }
}
