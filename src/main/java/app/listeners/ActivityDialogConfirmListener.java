/*
 * Dialog callback for the reader activity. On confirm it asks the reader presenter to download
 * chapters from index 0 up to the position given at construction. Cancelling does nothing.
 */
package app.listeners;

import app.ui.dialog.ActionDialog;
import contract.ReaderBasePresenter;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public class ActivityDialogConfirmListener implements ActionDialog.ActionCallback {
    public final QiDianActivity activity;
    /**
     * This is the end index passed to downloadChapters. It is fixed when the dialog is built.
     */
    public final int position;

    public ActivityDialogConfirmListener(QiDianActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Queues the chapters from the first to the stored position for offline reading.
     */
    @Override public void confirmed() {
        ((ReaderBasePresenter) activity.presenter).downloadChapters(0, position);
    }

    @Override public void onCancel() {
    }
}
