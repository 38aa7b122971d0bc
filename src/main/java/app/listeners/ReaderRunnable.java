/*
 * One Runnable class serves four reader jobs, so one type can be posted for each of them. The
 * activity and kind are fixed when it is built, and run switches on kind. Every branch reads or
 * changes the activity or its views.
 */
package app.listeners;

import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.lanrennovel.sparing.R;

import ads.AdManager;
import app.util.UiUtils;

/**
 * Reader work posted to the main thread: kind 0 shows the interstitial that the page count has
 * earned, 1 turns to the next page (the space key), 2 shows whether the book is on the shelf and 3
 * says the book was put there.
 */
public final class ReaderRunnable implements Runnable {
    public final QiDianActivity activity;
    public final int kind;

    public ReaderRunnable(QiDianActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (!activity.isFinishing()) {
                    // The activity's page count is reset before the ad shows, so counting toward
                    // the next ad starts from zero. The ad manager's flag records that one was
                    // shown.
                    activity.readCount = 0;
                    AdManager adManager = AdManager.getInstance();
                    adManager.interstitialShown = true;
                    adManager.interstitial.showAd(activity, AdManager.interstitialPlacement);
                }
                break;
            case 1:
                if (activity.pageLoader != null) {
                    activity.pageLoader.skipToNextPage();
                }
                break;
            case 2:
                activity.updateSaveButton();
                break;
            // Any kind other than 0, 1 or 2 lands here, not only 3.
            default:
                UiUtils.showToastRes(R.string.save_has_t);
                break;
        }
    }
}
