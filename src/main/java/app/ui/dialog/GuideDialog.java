/*
 * Dialog 300 dp wide on a transparent background, built from dialog_gp_target. It exposes a guide
 * image, close icon, description and rating bar for callers to set up. bindViews also turns off
 * both cancel paths, so the dialog closes only when code dismisses it.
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
import com.jaltelio.novelmax.views.rateviews.RateViewScal;

import ui.base.LayoutDialog;

import app.util.UiUtils;

public class GuideDialog extends LayoutDialog {

    public ImageView guideView;
    public ImageView closeView;
    public TextView descView;
    public RateViewScal ratingBar;
    public boolean touchable;
    public int state;

    public static final int defaultCode = 0;

    @Override
    public void bindViews(View view) {
        guideView = view.findViewById(R.id.ivGpTargetGuide);
        closeView = view.findViewById(R.id.ivGpTargetClose);
        descView = view.findViewById(R.id.ivGpTargetDesc);
        ratingBar = view.findViewById(R.id.ivGpTargetRBar);
        // setCancelable(false) blocks the back key as well, so outside touches and back are both
        // ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gp_target;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            // The transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager calcWindowManager = window.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            calcWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // The width is fixed at 300 dp and the height wraps the content.
            window.setLayout(UiUtils.dpToPxInt(300), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public GuideDialog(Context context) {
        super(context, R.style.QDDialog);
    }

    public interface GuideCallback {
    }
}
