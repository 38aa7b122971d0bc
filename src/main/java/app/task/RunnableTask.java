/*
 * A small Runnable whose kind picks one of three UI actions: marking the navigation bar helper
 * ready, posting a ReaderClosedEvent, or showing a save-failure toast.
 */
package app.task;

import com.lanrennovel.sparing.R;

import org.greenrobot.eventbus.EventBus;

import statusbar.NavBarHelper;
import event.ReaderClosedEvent;
import app.util.UiUtils;

public final class RunnableTask implements Runnable {

    /**
     * Shared instances for kinds 0 to 2. The public constructor accepts any int, and any other
     * value makes run do nothing.
     */
    public static final RunnableTask ACTION_RESET      = new RunnableTask(0);
    public static final RunnableTask ACTION_POST_EVENT = new RunnableTask(1);
    public static final RunnableTask ACTION_TOAST_FAIL = new RunnableTask(2);

    public final int kind;

    public RunnableTask(int n) {
        this.kind = n;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                NavBarHelper.ready = true;
                return;
            }
            case 1: {
                // A fresh ReaderClosedEvent is created on every run and passed to the default
                // EventBus's post.
                EventBus.getDefault().post(new ReaderClosedEvent());
                return;
            }
            case 2: {
                UiUtils.showToastRes(R.string.save_fail_t);
                return;
            }
        }
    }
}
