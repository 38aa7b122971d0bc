/*
 * Callback for the reader's load and guide events. When done, it posts a ReaderRunnable with
 * action 3 to the main handler with no delay, then calls onSubscribeChange(true) on the activity.
 */
package app.listeners;

import app.presenter.ReaderPresenter;
import app.util.MainHandler;
import com.jaltelio.novelmax.qdpageconfig.QdPageGuide;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public final class ReadGuideListener implements ReaderPresenter.LoadCallback, QdPageGuide.GuideListener {
    public final QiDianActivity activity;

    public ReadGuideListener(QiDianActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        MainHandler.handler.postDelayed(new ReaderRunnable(activity, 3), 0L);
        activity.onSubscribeChange(true);
    }
}
