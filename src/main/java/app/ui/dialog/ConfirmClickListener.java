/*
 * Click handler for the ConfirmDialog buttons. Kind 0 calls onCanceled and any other kind calls
 * confirmed; the dialog is then dismissed either way. A null callback means a click only
 * dismisses.
 */
package app.ui.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final ConfirmDialog dialog;
    public final ConfirmDialog.ConfirmCallback callback;

    public ConfirmClickListener(ConfirmDialog dialog,
                         ConfirmDialog.ConfirmCallback callback,
                         int typ) {
        this.kind = typ;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The callback is invoked before dismiss, not after.
                if (this.callback != null) {
                    this.callback.onCanceled();
                }
                this.dialog.dismiss();
                break;
            default:
                if (this.callback != null) {
                    this.callback.confirmed();
                }
                this.dialog.dismiss();
                break;
        }
    }
}
