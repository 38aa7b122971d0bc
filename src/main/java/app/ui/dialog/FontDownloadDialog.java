/*
 * Bottom sheet, 480 dp tall, holding a font list in a RecyclerView built from dialog_fontdown.
 * FontProgressListener reads this dialog's adapter and callback fields. Both are public and stay
 * null until a caller assigns them, and onCreate then changes the window's look before the base
 * setup runs.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.adapter.LoadFontAdapter;

import app.callback.FontChangeListener;
import app.view.ClickHandler;
import app.util.UiUtils;

import ui.base.LayoutDialog;

public class FontDownloadDialog extends LayoutDialog implements FontChangeListener {

    public static final int defaultCode = 0;
    public RecyclerView recyclerView;
    public LoadFontAdapter adapter;
    /**
     * FontProgressListener.inEnd casts this to ViewEventDispatcher, so it must hold that type
     * before a download completes.
     */
    public FontDownloadCallback callback;

    public interface FontDownloadCallback {
    }

    @Override
    public void bindViews(View view) {
        recyclerView = view.findViewById(R.id.fontList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The close icon gets a ClickHandler built with this dialog.
        view.findViewById(R.id.ivColse).setOnClickListener(new ClickHandler(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fontdown;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().windowAnimations = R.style.Dialog_Nomal_In;
            window.setBackgroundDrawableResource(R.drawable.qd_ts_b);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, UiUtils.dpToPxInt(480));
        }
    }

    public FontDownloadDialog(Context context) {
        super(context, R.style.QDDialog);
    }

    /**
     * initWindow already ran inside the constructor, so the transparent background set here
     * replaces qd_ts_b. The flags are applied before super.onCreate. dimAmount 0 removes dimming
     * behind the dialog, alpha 1 keeps it fully opaque, and FLAG_FULLSCREEN hides the status bar
     * while it shows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        super.onCreate(savedInstanceState);
    }
}
