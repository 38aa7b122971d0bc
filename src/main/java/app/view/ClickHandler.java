/*
 * Routes clicks from many screens, dialogs and listeners through one View.OnClickListener. Each
 * constructor records the object the click acts on and a fixed integer code, and onClick switches
 * on that code and casts target back to the matching type. The actions fall into a few groups:
 * hiding reader overlays, possibly after an ad check; reloading a screen's data behind a loading
 * layout; deleting saved marks; opening an app-store page; and dismissing dialogs.
 */
package app.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltelio.novelmax.customwidget.QdVideoSee;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.BookSQAdapter;
import com.jaltelio.novelmax.qdpageconfig.QdPageAuto;
import com.jaltelio.novelmax.qdpageconfig.QdPageGuide;
import com.jaltelio.novelmax.ui.activity.CateListActivity;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.MoreActivity;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.jaltelio.novelmax.ui.fragment.FLDetailFragment;
import com.jaltelio.novelmax.ui.fragment.QdSaveFragment;
import com.jaltelio.novelmax.ui.fragment.QdSuperMiniFragment;
import com.jaltelio.novelmax.ui.fragment.QdTagFragment;

import app.listeners.ReadGuideListener;
import app.listeners.BackButtonAnimationListener;
import app.listeners.BackButtonShowAnimationListener;

import app.ui.dialog.GuideDialog;
import app.ui.dialog.FontDownloadDialog;
import app.ui.dialog.TtsSelectDialog;
import app.ui.dialog.ChapterListDialog;
import app.ui.dialog.UpgradeDialog;
import app.ui.dialog.SettingRadioDialog;
import app.ui.dialog.TimerDialog;
import app.ui.dialog.TtsSpeedDialog;

import ads.AdManager;

import app.util.AppPrefs;
import app.util.UiUtils;

import contract.FeedLoader;
import app.contract.ItemLoader;
import app.contract.SaveLoader;
import contract.FlDetailContract;

import db.BookStore;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Set once per constructor. It must agree with the case in onClick that casts target, or the
     * cast there fails.
     */
    public final int handlerType;
    public final Object target; // Holds the reference to the object the click acts on

    public ClickHandler(QdVideoSee target) {
        this.handlerType = 0;
        this.target = target;
    }

    public ClickHandler(QdPageAuto target) {
        this.handlerType = 1;
        this.target = target;
    }

    public ClickHandler(QdPageGuide target) {
        this.handlerType = 2;
        this.target = target;
    }

    public ClickHandler(CateListActivity target) {
        this.handlerType = 3;
        this.target = target;
    }

    public ClickHandler(MoreActivity target) {
        this.handlerType = 4;
        this.target = target;
    }

    public ClickHandler(QiDianActivity target) {
        this.handlerType = 5;
        this.target = target;
    }

    /**
     * Fragment targets use codes 17 to 20, so they sit apart from the activity codes 0 to 5.
     */
    public ClickHandler(FLDetailFragment target) {
        this.handlerType = 17;
        this.target = target;
    }

    public ClickHandler(QdSaveFragment target) {
        this.handlerType = 18;
        this.target = target;
    }

    public ClickHandler(QdSuperMiniFragment target) {
        this.handlerType = 19;
        this.target = target;
    }

    /**
     * Code 20 has no case label of its own. It is served by the default branch, which also catches
     * any code without a case.
     */
    public ClickHandler(QdTagFragment target) {
        this.handlerType = 20;
        this.target = target;
    }

    public ClickHandler(BackButtonShowAnimationListener target) {
        this.handlerType = 6;
        this.target = target;
    }

    public ClickHandler(BackButtonAnimationListener target) {
        this.handlerType = 7;
        this.target = target;
    }

    public ClickHandler(GuideDialog target) {
        this.handlerType = 8;
        this.target = target;
    }

    public ClickHandler(FontDownloadDialog target) {
        this.handlerType = 9;
        this.target = target;
    }

    public ClickHandler(TtsSelectDialog target) {
        this.handlerType = 10;
        this.target = target;
    }

    public ClickHandler(ChapterListDialog target) {
        this.handlerType = 11;
        this.target = target;
    }

    public ClickHandler(UpgradeDialog.ReviewHost target) {
        this.handlerType = 12;
        this.target = target;
    }

    public ClickHandler(UpgradeDialog target) {
        this.handlerType = 13;
        this.target = target;
    }

    public ClickHandler(SettingRadioDialog target) {
        this.handlerType = 14;
        this.target = target;
    }

    public ClickHandler(TimerDialog target) {
        this.handlerType = 15;
        this.target = target;
    }

    public ClickHandler(TtsSpeedDialog target) {
        this.handlerType = 16;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerType) {
            case 0: { // QdVideoSee
                QdVideoSee outer = (QdVideoSee) this.target;
                QdVideoSee.VideoSeeListener videoSeeListener = outer.videoListener;
                if (videoSeeListener != null) {
                    // The listener is assumed to be the reading activity, since it is cast
                    // directly.
                    QiDianActivity activity = (QiDianActivity) videoSeeListener;
                    // A ready rewarded ad is shown; the reader's AdEvent handler does the rest.
                    if (AdManager.getInstance().showReward(activity)) break;
                    // The rest of this block runs only when no rewarded ad was shown. It resets
                    // the activity's read counter before the interstitial check.
                    activity.readCount = 0;
                    AdManager adManager = AdManager.getInstance();
                    if (AppPrefs.getInstance().prefs.getBoolean("QD_EYE_PRO", false)) {
                        // The launch count becomes a gap in minutes between interstitials: with 3
                        // launches, an ad may show once 180000 ms have passed since qdTime.
                        int launchCount = AppPrefs.getLaunchCount();
                        long qdTime = AppPrefs.getQdTime();
                        long currentTimeMillis = System.currentTimeMillis() - qdTime;
                        // An interstitial is also allowed when qdTime was never stored (value 0 or
                        // less) or when the elapsed time is zero or negative, for example after
                        // the device clock moved back.
                        if (currentTimeMillis >= launchCount * 60000 || qdTime <= 0 || currentTimeMillis <= 0) {
                            if (currentTimeMillis < 0) {
                                // A timestamp in the future is reset to now, so the next interval
                                // is measured from a sane base.
                                AppPrefs.setQdTime(System.currentTimeMillis());
                            }
                            if (adManager.interstitial != null && adManager.interstitial.isReady()) {
                                // The time is stamped only when an ad actually shows, so a skipped
                                // or missing ad does not restart the interval.
                                AppPrefs.setQdTime(System.currentTimeMillis());
                                adManager.interstitialShown = true;
                                adManager.interstitial.showAd(activity, AdManager.interstitialPlacement);
                            } else if (adManager.interstitial == null) {
                                // A missing interstitial starts a load for a later click. A
                                // present but unready one is left alone.
                                adManager.loadInterstitial(activity);
                            }
                        }
                    }
                    // The video prompt is hidden whether or not an interstitial was attempted.
                    activity.qdVideoSee.setVisibility(View.GONE);
                }
                break;
            }
            case 1: { // QdPageAuto
                QdPageAuto outer = (QdPageAuto) this.target;
                QiDianActivity activity = (QiDianActivity) outer.listener;
                // Clearing the static flag before cancelling the animator stops auto-scroll for
                // the whole reader class, not just this view.
                QiDianActivity.autoScrolling = false;
                activity.autoAnimator.cancel();
                int screenHeight = UiUtils.getScreenHeight(activity.getWindowManager());
                // Moves the auto-scroll panel fully above the screen: by its height plus another
                // 20 dp.
                activity.qidianAuto.setTranslationY(-screenHeight - UiUtils.dpToPxInt(20));
                activity.toggleBars();
                break;
            }
            case 2: { // QdPageGuide
                QdPageGuide outer = (QdPageGuide) this.target;
                QdPageGuide.GuideListener readGuideListener = outer.guideListener;
                if (readGuideListener != null) {
                    ((ReadGuideListener) readGuideListener).activity.qidianGuide.setVisibility(View.GONE);
                }
                break;
            }
            case 3: { // CateListActivity
                CateListActivity activity = (CateListActivity) this.target;
                QiDianLoading qiDianLoading = activity.qidianLoading;
                // Here the click only switches to the loading layout. No reload is requested in
                // this branch.
                qiDianLoading.showLayout(qiDianLoading.loadingLayoutId);
                break;
            }
            case 4: { // MoreActivity
                MoreActivity activity = (MoreActivity) this.target;
                QiDianLoading qiDianLoading = activity.qidianLoading;
                qiDianLoading.showLayout(qiDianLoading.loadingLayoutId);
                ((ItemLoader)activity.presenter).loadMore(activity.moreType, activity.moreGender);
                break;
            }
            case 5: { // QiDianActivity
                QiDianActivity outerActivity = (QiDianActivity) this.target;
                // The stored marks are deleted in one transaction before the in-memory list is
                // cleared. Clearing first would hand deleteInTx an empty list.
                BookStore.getInstance().markDao.deleteInTx(outerActivity.sqAdapter.marks);
                BookSQAdapter sqAdapter = outerActivity.sqAdapter;
                sqAdapter.marks.clear();
                sqAdapter.notifyDataSetChanged();
                // The empty view is shown and the delete control hidden to match the now-empty
                // adapter.
                outerActivity.sqEmptyView.setVisibility(View.VISIBLE);
                outerActivity.deleteSqView.setVisibility(View.GONE);
                break;
            }
            case 17: { // FLDetailFragment
                FLDetailFragment fragment = (FLDetailFragment) this.target;
                QiDianLoading qiDianLoading = fragment.qidianLoading;
                qiDianLoading.showLayout(qiDianLoading.loadingLayoutId);
                // Paging restarts at 1, matching the literal page argument passed to the loader
                // below.
                fragment.page = 1;
                ((FeedLoader) fragment.presenter).loadBookList(!fragment.isMale ? 1 : 0, fragment.sortOrder, fragment.category, fragment.keyword, 1, fragment.pageSize, false);
                break;
            }
            case 18: { // QdSaveFragment
                QdSaveFragment fragment = (QdSaveFragment) this.target;
                QiDianLoading qiDianLoading = fragment.qidianLoading;
                qiDianLoading.showLayout(qiDianLoading.loadingLayoutId);
                ((SaveLoader)fragment.presenter).loadSaves();
                break;
            }
            case 19: { // QdSuperMiniFragment
                QdSuperMiniFragment fragment = (QdSuperMiniFragment) this.target;
                // The refresh counter is reset before the full reload.
                fragment.refreshCount = 0;
                QiDianLoading qiDianLoading = fragment.qidianLoading;
                qiDianLoading.showLayout(qiDianLoading.loadingLayoutId);
                fragment.loadAllData();
                break;
            }
            default: { // QdTagFragment
                QdTagFragment fragment = (QdTagFragment) this.target;
                QiDianLoading qiDianLoading = fragment.qidianLoading;
                qiDianLoading.showLayout(qiDianLoading.loadingLayoutId);
                // Paging restarts at 1, and the same gender encoding as the list-reload branch is
                // used.
                fragment.pageIndex = 1;
                ((FlDetailContract)fragment.presenter).loadFlDetail(!fragment.isMale ? 1 : 0, fragment.sortType, fragment.tagName, 1, fragment.pageSize, false);
                break;
            }
            case 6: { // BackButtonShowAnimationListener
                BackButtonShowAnimationListener listener = (BackButtonShowAnimationListener) this.target;
                // Both back-button listener codes just toggle the reader's bars on their activity.
                listener.activity.toggleBars();
                break;
            }
            case 7: { // BackButtonAnimationListener
                BackButtonAnimationListener listener = (BackButtonAnimationListener) this.target;
                listener.activity.toggleBars();
                break;
            }
            case 8: { // GuideDialog
                GuideDialog dialog = (GuideDialog) this.target;
                // Codes 8 to 11 and 13 to 16 only dismiss their dialog.
                dialog.dismiss();
                break;
            }
            case 9: { // FontDownloadDialog
                FontDownloadDialog dialog = (FontDownloadDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 10: { // TtsSelectDialog
                TtsSelectDialog dialog = (TtsSelectDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 11: { // ChapterListDialog
                ChapterListDialog dialog = (ChapterListDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 12: { // UpgradeDialog.ReviewHost
                UpgradeDialog.ReviewHost host = (UpgradeDialog.ReviewHost) this.target;
                // The review host is assumed to be the main activity, since it is cast directly.
                MainActivity activity = (MainActivity) host;
                try {
                    // The package to open is read from preferences, falling back to the given
                    // default when none is stored.
                    String string = AppPrefs.getInstance().prefs.getString("REMOVET_VER_PKG", "com.example.reader");
                    Uri parse = Uri.parse("market://details?id=" + string);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // Adds FLAG_ACTIVITY_NEW_TASK so the store page opens as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any exception, such as when no app handles the market: scheme, is ignored
                    // and the click does nothing.
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 13: { // UpgradeDialog
                UpgradeDialog dialog = (UpgradeDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 14: { // SettingRadioDialog
                SettingRadioDialog dialog = (SettingRadioDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 15: { // TimerDialog
                TimerDialog dialog = (TimerDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 16: { // TtsSpeedDialog
                TtsSpeedDialog dialog = (TtsSpeedDialog) this.target;
                dialog.dismiss();
                break;
            }
        }
    }
}
