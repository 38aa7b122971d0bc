/*
 * Dialog with a title, content text and cancel and confirm buttons, built from dialog_conform. The
 * LayoutDialog constructor inflates the layout, bindViews finds the four text views, and
 * initWindow sets a 300 dp width with wrap height. Because all of this finishes inside the
 * constructor, setConfirmListener and setTitleRes can be chained straight after new.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

import ui.base.LayoutDialog;

import app.util.UiUtils;

public class ActionDialog extends LayoutDialog {

    public TextView cancelView;

    public TextView confirmView;

    public TextView titleView;

    public TextView contentView;

    @Override
    public void bindViews(View view) {
        cancelView = view.findViewById(R.id.tvCancel);
        confirmView = view.findViewById(R.id.tvConform);
        titleView = view.findViewById(R.id.tvConformTitle);
        contentView = view.findViewById(R.id.tvConformConent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_conform;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.Dialog_Nomal_In;
            window.setBackgroundDrawableResource(R.drawable.b_dialog);
            window.setLayout(UiUtils.dpToPxInt(300), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface ActionCallback {
        void onCancel();

        void confirmed();
    }

    public ActionDialog(Context context) {
        super(context, R.style.QDDialog);
    }

    /**
     * Each call replaces the listeners on both buttons. Cancel is kind 0 and confirm is kind 1. A
     * null callback leaves buttons that only dismiss.
     */
    public ActionDialog setConfirmListener(ActionCallback actionCallback) {
        cancelView.setOnClickListener(new ActionClickListener(this, actionCallback, 0));
        confirmView.setOnClickListener(new ActionClickListener(this, actionCallback, 1));
        return this;
    }

    /**
     * The title view becomes visible only here. The int is used as a string resource id.
     */
    public ActionDialog setTitleRes(int i) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(i);
        return this;
    }
}
