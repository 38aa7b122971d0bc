/*
 * Dialog 300 dp wide built from dialog_up_qd, exposing a close icon and a text view for callers to
 * wire up.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

import app.util.UiUtils;

import ui.base.LayoutDialog;

public class UpgradeDialog extends LayoutDialog {

    public static final int defaultCode = 0;

    public ImageView closeView;
    public TextView destView;

    @Override
    public void bindViews(View view) {
        this.closeView = view.findViewById(R.id.ivQdDgClose);
        this.destView = view.findViewById(R.id.tvWentDest);
        // Only touches outside the dialog are ignored. setCancelable is not called, so the back
        // key can still cancel it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_up_qd;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager calcWindowManager = window.getWindowManager();
            DisplayMetrics calcMetrics = new DisplayMetrics();
            calcWindowManager.getDefaultDisplay().getMetrics(calcMetrics);
            // The width is fixed at 300 dp and the height wraps the content.
            window.setLayout(UiUtils.dpToPxInt(300), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public UpgradeDialog(Context context) {
        super(context, R.style.QDDialog);
    }

    public interface ReviewHost {
    }

}
