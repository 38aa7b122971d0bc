/*
 * A bottom-anchored sleep-timer dialog for text-to-speech, listing timer choices in a
 * RecyclerView. When an entry is chosen, onTabSelected turns its position into a duration in
 * milliseconds and passes it to QdTsService.sendTimer. It reaches the TTS view through the chain
 * listener, then ttsView, then that view's listener cast to QdTsLayout for a Context. So listener
 * must be set to a TtsDialogCallbacks whose ttsView is wired before any selection.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.qdpageconfig.QdTsTtsView;
import com.jaltelio.novelmax.service.QdTsService;
import com.jaltelio.novelmax.views.QdTsLayout;

import app.callback.TabSelectListener;
import model.SoundItem;
import app.view.ClickHandler;
import reader.listeners.TtsDialogCallbacks;
import ui.base.LayoutDialog;

/**
 * Tts Sleep Timer Dilog
 */
public class TimerDialog extends LayoutDialog implements TabSelectListener {
    public static final int defaultValue = 0;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TimerListener listener;

    public TimerDialog(Context context) {
        super(context, R.style.QDDialog);
    }


    public interface TimerListener {
    }

    @Override
    public void bindViews(View v) {
        recyclerView = v.findViewById(R.id.timerRecycler);
        // Without a layout manager the timer list would show no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        titleView = v.findViewById(R.id.tvTitleTimer);
        ImageView imgClose = v.findViewById(R.id.ivColse);
        imgClose.setOnClickListener(new ClickHandler(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_ts_timer;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The window is pinned to the bottom of the screen and stretched to full width, so the
        // dialog acts as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        //Animation.
        params.windowAnimations = R.style.Dialog_Nomal_In;
        window.setBackgroundDrawableResource(R.drawable.qd_ts_b);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * With no listener set, a selection does nothing. The casts throw ClassCastException if
     * listener is not a TtsDialogCallbacks or if ttsView.listener is not a QdTsLayout.
     */
    @Override
    public void onTabSelected(int position, SoundItem item) {
        if (listener != null) {
            QdTsTtsView ttsView = ((TtsDialogCallbacks) listener).ttsView;
            // The selected position is stored on the view for every position, including ones that
            // no case below handles.
            ttsView.ttsSpeed = position;
            switch (position) {
                // Position 0 resets the time label and sends -1 instead of a duration.
                case 0:
                    ttsView.timeText.setText(R.string.read_quit_time);
                    QdTsService.sendTimer(((QdTsLayout) ttsView.listener).getContext(), -1L);
                    break;
                case 1:
                    // The durations are minutes times 60,000. For example, position 1 sends 15 ×
                    // 60 × 1000 = 900,000 ms, and position 5 sends 7,200,000 ms. A position above
                    // 5 sends nothing.
                    QdTsService.sendTimer(((QdTsLayout) ttsView.listener).getContext(), 15 * 60 * 1000L);
                    break;
                case 2:
                    QdTsService.sendTimer(((QdTsLayout) ttsView.listener).getContext(), 30 * 60 * 1000L);
                    break;
                case 3:
                    QdTsService.sendTimer(((QdTsLayout) ttsView.listener).getContext(), 60 * 60 * 1000L);
                    break;
                case 4:
                    QdTsService.sendTimer(((QdTsLayout) ttsView.listener).getContext(), 90 * 60 * 1000L);
                    break;
                case 5:
                    QdTsService.sendTimer(((QdTsLayout) ttsView.listener).getContext(), 120 * 60 * 1000L);
                    break;

            }
        }
    }
}
