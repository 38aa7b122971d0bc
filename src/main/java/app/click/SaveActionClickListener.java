/*
 * Handles two entries of the saved-book popup menu, chosen by the constructor that built the
 * listener. Kind 0 is built with the view the popup was anchored to and opens the book's info
 * screen using that view's context. Kind 1 is built with the save adapter and shows a confirmation
 * dialog for cancelling the save. Both close the popup once their action has started.
 */
package app.click;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import action.CancelSaveAction;
import app.ui.dialog.ActionDialog;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.adapter.QdSaveAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.fragment.QdSaveFragment;

public final class SaveActionClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final QdBook book;
    public final PopupWindow popup;

    public SaveActionClickListener(android.view.View owner, QdBook book, PopupWindow popup) {
        this.kind = 0;
        this.owner = owner;
        this.book = book;
        this.popup = popup;
    }

    public SaveActionClickListener(QdSaveAdapter adapterOwner, QdBook book, PopupWindow popup) {
        this.kind = 1;
        this.owner = adapterOwner;
        this.book = book;
        this.popup = popup;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (kind) {
            case 0: {
                // The anchor view only supplies a context; the book's _id selects the info screen.
                QiDianInfoActivity.start(((View) owner).getContext(), book._id);
                popup.dismiss();
                break;
            }
            default: {
                QdSaveAdapter adapter = (QdSaveAdapter) owner;
                // The adapter's listener must be a QdSaveFragment. Its activity hosts the dialog,
                // and the fragment goes with the book into the CancelSaveAction set as the
                // dialog's confirm listener.
                QdSaveFragment fragment = (QdSaveFragment) adapter.listener;
                FragmentActivity activity = fragment.getActivity();
                ActionDialog actionDialog = new ActionDialog(activity);
                actionDialog.setTitleRes(R.string.cancel_save);
                actionDialog.contentView.setText(R.string.cancel_save_dialog_desc);
                CancelSaveAction callback = new CancelSaveAction(fragment, book);
                actionDialog.setConfirmListener(callback);
                actionDialog.show();
                popup.dismiss();
                break;
            }
        }
    }
}
