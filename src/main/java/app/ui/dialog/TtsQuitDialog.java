/*
 * A full-screen dialog that hosts a QdTsLayout for reading a book aloud. bindViews makes the
 * dialog both the layout's listener and its own dismiss listener. Back presses go through
 * onBackPressed. If a chapter is loaded and the book is not finished, it shows a confirmation
 * dialog and stays open. Otherwise it finishes the host activity, closes any open child dialogs of
 * the layout, and saves reading progress. Each dismissal destroys the shared native ad and
 * restores the layout's saved text drawable index.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagercontent.PageLoader;
import com.jaltelio.novelmax.pagecore.pagetoole.QdBKPg;
import com.jaltelio.novelmax.qdpageconfig.QdTsTtsView;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.jaltelio.novelmax.views.ExitConfirmListener;
import com.jaltelio.novelmax.views.QdTsLayout;
import com.tradplus.ads.open.nativead.TPNative;

import ads.AdManager;
import app.analytics.AppUtils;
import app.book.BookCacheManager;
import event.ReaderClosedEvent;
import app.presenter.ReaderPresenter;
import org.greenrobot.eventbus.EventBus;
import ui.base.LayoutDialog;

import java.util.Objects;

/**
 * Full-screen text-to-speech page.
 */
public class TtsQuitDialog extends LayoutDialog implements QdTsLayout.TsListener, DialogInterface.OnDismissListener {

    public Activity activity;
    public QdTsLayout layout;
    public QdBook book;

    public TtsQuitDialog(@NonNull Context context) {
        // The platform light no-action-bar theme gives the dialog a full-screen base with no title
        // bar.
        super(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    }

    /**
     * Add listener to the layout.
     */
    @Override
    public void bindViews(View v) {
        // The layout must be bound here, because onBackPressed and onDismiss both read it without
        // checking.
        layout = v.findViewById(R.id.tsLayout);
        layout.setQdTsListener(this);
        setOnDismissListener(this);
    }

    @Override
    public int getLayoutId() {
        // requestWindowFeature only works before the window's content is set, so this relies on
        // getLayoutId being called before that happens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.dialog_ts;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        //Animation.
        params.windowAnimations = R.style.Dialog_Nomal_In;
    }

    /**
     * The host activity is finished only when it is a QiDianActivity; the dialog is dismissed in
     * every case.
     */
    public void exitPage() {
        if (activity != null && activity instanceof QiDianActivity) {
            activity.finish();
        }
        dismiss();
    }

    @Override
    public void onBackPressed() {
        QdTsLayout layout = this.layout;
        boolean isQuit;
        // While reading aloud, ask for confirmation before leaving.
        if (!layout.bookFinished && layout.chapterLoaded) {
            QdBook currentBook = layout.chapterState.book;
            // The confirmation shows the localized book name, and ExitConfirmListener is given the
            // layout to act on if the user confirms.
            ActionDialog confirmDialog = new ActionDialog(layout.getContext());
            confirmDialog.setTitleRes(R.string.lb_quit_listen);
            confirmDialog.contentView.setText(AppUtils.localize(currentBook.bookName));
            confirmDialog.setConfirmListener(new ExitConfirmListener(layout));
            confirmDialog.show();
            isQuit = false;
        } else {
            isQuit = true;
        }
        if (!isQuit) {
            // While the confirmation is showing, the back press is consumed and the dialog stays
            // open.
            return;
        }
        if (activity != null && activity instanceof QiDianActivity) {
            activity.finish();
        }
        QdTsLayout tsLayout = this.layout;
        Objects.requireNonNull(tsLayout);
        // Any Exception while closing child dialogs or saving is caught, so the base back handling
        // below still runs.
        try {
            Dialog activeDialog = tsLayout.menuDialog;
            if (activeDialog != null && activeDialog.isShowing()) {
                tsLayout.menuDialog.dismiss();
            }
            QdTsTtsView ttsView = tsLayout.ttsView;
            Dialog settingDialog = ttsView.voiceDialog;
            if (settingDialog != null && settingDialog.isShowing()) {
                ttsView.voiceDialog.dismiss();
            }
            Dialog speedDialog = ttsView.speedDialog;
            if (speedDialog != null && speedDialog.isShowing()) {
                ttsView.speedDialog.dismiss();
            }
            Dialog timerDialog = ttsView.timerDialog;
            if (timerDialog != null && timerDialog.isShowing()) {
                ttsView.timerDialog.dismiss();
            }
            ReaderPresenter presenter = tsLayout.chapterState;
            if (presenter != null) {
                QdBook savedBook = presenter.book;
                // Progress is saved only when a presenter, its book, a cached copy of that book
                // and a page loader all exist.
                if (savedBook != null && BookCacheManager.isSaved(savedBook._id)) {
                    PageLoader pageLoader = tsLayout.pageLoader;
                    if (pageLoader != null) {
                        // Store the current chapter position as reading progress.
                        int chapterPos = savedBook.currChar = pageLoader.getCurChapterPos();
                        QdBKPg.setProgress(savedBook._id, chapterPos);
                        BookCacheManager.saveBook(savedBook);
                        // A ReaderClosedEvent is posted only after the book is saved, so
                        // subscribers see the updated progress.
                        EventBus.getDefault().post(new ReaderClosedEvent());
                    }
                }
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The native ad comes from the AdManager singleton, so dismissing this dialog destroys
        // whatever ad it currently holds.
        TPNative nativeAd = AdManager.getInstance().nativeAd;
        if (nativeAd != null) {
            nativeAd.onDestroy();
        }
        layout.config.setTextDrawableIndex(layout.savedDrawableIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside does not close the dialog; only back handling or an explicit dismiss
        // does.
        setCanceledOnTouchOutside(false);
        final Window window = this.getWindow();
        View decorView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These flags let the content draw behind the status bar while keeping the layout insets
        // stable.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }
}
