/*
 * Bottom, full-width cancel and confirm dialog built from dialog_quti_page, with its height
 * wrapping the content. The views are bound inside the LayoutDialog constructor, so
 * setConfirmListener can be called right after construction.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

import ui.base.LayoutDialog;

public class ConfirmDialog extends LayoutDialog {

    public TextView cancelView;

    public TextView confirmView;

    public TextView titleView;

    public interface ConfirmCallback {
        void onCanceled();

        void confirmed();
    }

    @Override
    public void bindViews(View view) {
        cancelView = view.findViewById(R.id.tvCancel);
        confirmView = view.findViewById(R.id.tvConform);
        titleView = view.findViewById(R.id.tvConformTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quti_page;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.Dialog_Nomal_In;
            window.setBackgroundDrawableResource(R.drawable.b_dialog);
            // Gravity bottom with MATCH_PARENT width anchors the dialog along the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.QDDialog);
    }

    /**
     * Both buttons get new listeners on each call, replacing earlier ones. Cancel is kind 0 and
     * confirm is kind 1. A null callback still dismisses on either click.
     */
    public ConfirmDialog setConfirmListener(ConfirmCallback confirmCallback) {
        cancelView.setOnClickListener(new ConfirmClickListener(this, confirmCallback, 0));
        confirmView.setOnClickListener(new ConfirmClickListener(this, confirmCallback, 1));
        return this;
    }
}
