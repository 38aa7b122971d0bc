/*
 * Bottom sheet, full width and 560 dp tall, that shows a list in a FastRecycler built from
 * dialog_qd_zjlist. bindViews gives the recycler a vertical LinearLayoutManager and keeps the same
 * manager in layoutManager. It also exposes two text views for callers to fill and attaches a
 * ClickHandler built with this dialog to the close icon.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.views.FastRecycler;

import app.util.UiUtils;
import app.view.ClickHandler;

import ui.base.LayoutDialog;

public class ChapterListDialog extends LayoutDialog {

    public LinearLayoutManager layoutManager;

    public TextView titleView;

    public TextView headerView;

    public FastRecycler recycler;

    @Override
    public void bindViews(View view) {
        recycler = view.findViewById(R.id.fastZjList);
        // The manager set on the recycler is the one stored in the field, so scroll calls made
        // through layoutManager act on this list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        layoutManager = linearLayoutManager;
        recycler.setLayoutManager(linearLayoutManager);
        titleView = view.findViewById(R.id.tvQdzjTitle);
        View colseView = view.findViewById(R.id.ivQdZjClose);
        headerView = view.findViewById(R.id.tvQidianTitle);
        colseView.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_qd_zjlist;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().windowAnimations = R.style.Dialog_Nomal_In;
            window.setBackgroundDrawableResource(R.drawable.b_dialog);
            // The height is fixed at 560 dp whatever the list holds.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, UiUtils.dpToPxInt(560));
        }
    }

    public ChapterListDialog(Context context) {
        super(context, R.style.QDDialog);
    }

    public static final int defaultCode = 0;
}
