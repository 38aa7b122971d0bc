/*
 * A dialog showing a titled, vertical list of setting choices with a close button. It fills in the
 * hooks its LayoutDialog base declares: the layout resource, binding of the list, title and close
 * views, and window styling. Its listener field and the SettingRadioListener interface are left
 * for other code to set and use.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;

import callback.TabChangeListener;
import app.util.UiUtils;
import app.view.ClickHandler;
import ui.base.LayoutDialog;

/**
 * Dialog display list setting.
 */
public class SettingRadioDialog extends LayoutDialog implements TabChangeListener {
    public static final int defaultValue = 0;
    public RecyclerView recyclerView;
    public TextView titleView;
    public SettingRadioListener listener;

    public SettingRadioDialog(Context context) {
        super(context, R.style.QDDialog);
    }


    public interface SettingRadioListener {
    }

    @Override
    public void bindViews(View v) {
        recyclerView = v.findViewById(R.id.settingRadioList);
        // RecyclerView lays out no items until it has a layout manager, so the list gets a
        // vertical one here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        titleView = v.findViewById(R.id.qdTsName);
        ImageView imgClose = v.findViewById(R.id.settingRadioClose);
        imgClose.setOnClickListener(new ClickHandler(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_switch;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        // getWindow can return null, and then window styling is skipped.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.Dialog_Nomal_In;
        window.setBackgroundDrawableResource(R.drawable.b_dialog);
        // Width is a fixed 300 dp converted to pixels; height follows the content.
        window.setLayout(UiUtils.dpToPxInt(300), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
