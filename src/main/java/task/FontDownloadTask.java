/*
 * Registers itself in service.fonts under seq at construction, then answers the FontLoad
 * callbacks. Chapter and pending updates refresh the service's notification with the shown bean,
 * the progress callback posts the service's next queued work to its handler, and stop or loss take
 * the task out of the registry.
 */
package task;

import com.jaltelio.novelmax.fontgetter.FontBean;
import com.jaltelio.novelmax.fontgetter.FontChapters;
import com.jaltelio.novelmax.fontgetter.FontLoad;
import com.jaltelio.novelmax.service.FtGotService;

import app.presenter.UiTaskRunnable;

/**
 * One offline download run by FtGotService: it joins the service's tasks under its number, shows
 * its progress in the service's notification, and leaves the tasks when it ends.
 */
public class FontDownloadTask extends FontLoad {
    public final FtGotService service;
    /** The download as the notification shows it. */
    public final FontBean shown;
    /**
     * The last chapter set by fontInPend; it is null until that first call, and fontPending passes
     * it on as it is.
     */
    public FontChapters current;

    public FontDownloadTask(FtGotService service, int seq, FontBean bean, FontBean shown) {
        super(seq, bean);
        this.service = service;
        this.shown = shown;
        service.fonts.put(seq, this);
    }

    @Override
    public void fontInPend(FontChapters fontChapters) {
        current = fontChapters;
        service.updateNotification(fontChapters, shown);
    }

    @Override
    public void fontPending(FontBean fontBean) {
        service.updateNotification(current, shown);
    }

    /** The chapters to fetch are known: the service starts the next waiting download. */
    @Override
    public void seeProgress(FontBean fontBean) {
        // Posting runs the next download on the handler later, not inside this callback.
        service.handler.post(new UiTaskRunnable(service));
    }

    @Override
    public void stopFont(FontBean fontBean) {
        leave(fontBean);
    }

    @Override
    public void loseFont(FontBean fontBean) {
        leave(fontBean);
    }

    public void leave(FontBean fontBean) {
        // Removes only while the entry under getId() is still this task, so a second end call,
        // such as a loss after a stop, sends no second removal notice.
        if (service.fonts.get(getId()) == this) {
            service.fonts.remove(getId());
            FtGotService.notifyTaskRemoved(service, fontBean);
        }
    }
}
