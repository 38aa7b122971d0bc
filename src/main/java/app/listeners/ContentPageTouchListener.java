/*
 * Passes touch events from the content page on to the reader activity.
 */
package app.listeners;

import android.view.View;

import com.jaltelio.novelmax.pagecore.pagercontent.ContentPage;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public class ContentPageTouchListener implements ContentPage.TouchListener {
    public final QiDianActivity activity;

    public ContentPageTouchListener(QiDianActivity activity) {
        this.activity = activity;
    }

    /**
     * A centre tap toggles the bars when the bottom bar is already visible. Otherwise it only
     * brings up the bottom bar.
     */
    @Override public void center() {
        if (activity.qidianBottom.getVisibility() == View.VISIBLE) {
            activity.toggleBars();
        } else {
            activity.showBottomBar();
        }
    }

    @Override public void onTouch() {
    }

    @Override public void onLongPress() {
        activity.qidianReadRes.isRunning();
    }

    @Override public void onTouchClearCursor() {
    }
}
