package app.listeners;

import app.ui.dialog.ActionDialog;
import presenter.QiDianPresenter;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

public class ActivityDialogConfirmListener implements ActionDialog.ActionCallback {
    public final QiDianActivity activity;
    public final int position;

    public ActivityDialogConfirmListener(QiDianActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Runs presenter action 1 for the stored position; activity.presenter must be a
     * QiDianPresenter or the cast throws.
     */
    @Override public void onConfirm() {
        ((QiDianPresenter) activity.presenter).performAction(1, position);
    }

    @Override public void onCancel() {
    }
}
