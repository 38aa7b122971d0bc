/*
 * A bottom-sheet dialog with a seek bar for the text-to-speech rate, ranging from 0 to 100. The
 * bar starts from the speed saved in AppPrefs as a string, or 40 if none is saved. Only releasing
 * the bar acts. Then the clamped speed is written back to prefs and, when TtsController.longText
 * is set, sent to QdTsService by intent. The listener must be a TtsDialogCallbacks whose ttsView's
 * listener is a QdTsLayout, which supplies the Context for the service call.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.service.QdTsService;
import com.jaltelio.novelmax.views.QdTsLayout;

import app.book.TtsController;
import app.util.AppPrefs;
import app.view.ClickHandler;
import reader.listeners.TtsDialogCallbacks;
import ui.base.LayoutDialog;

import java.util.Objects;

/**
 * Adjust the Tts Read Spped.
 */
public class TtsSpeedDialog extends LayoutDialog {
    public static final int defaultValue = 0;
    public SpeedListener listener;

    public TtsSpeedDialog(Context context) {
        super(context, R.style.QDDialog);
    }


    public interface SpeedListener {
    }

    @Override
    public void bindViews(View v) {
        SeekBar bar = v.findViewById(R.id.tsTTsSpeedBar);
        bar.setMax(100);
        // The speed is stored as a string, so a saved value that is not an integer makes parseInt
        // throw NumberFormatException.
        bar.setProgress(Integer.parseInt(AppPrefs.getInstance().prefs.getString("QIDIAN_SPEED", "40")));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Moving the thumb does nothing; the new rate is applied only when the drag ends, so
            // the service is not sent every step.
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int speed = seekBar.getProgress();
                // A speed of 0 is raised to 1, so values saved from here fall in 1..100.
                if (speed < 1) {
                    speed = 1;
                }
                AppPrefs prefs = AppPrefs.getInstance();
                prefs.editor.putString("QIDIAN_SPEED", String.valueOf(speed));
                prefs.editor.commit();
                // These casts throw ClassCastException if listener is not a TtsDialogCallbacks or
                // if ttsView.listener is not a QdTsLayout; requireNonNull throws if that listener
                // is null.
                QdTsLayout iTts = (QdTsLayout) ((TtsDialogCallbacks) listener).ttsView.listener;
                Objects.requireNonNull(iTts);
                // The service is told about the new rate only when longText is set; otherwise the
                // rate is only saved.
                if (TtsController.longText) {
                    AppPrefs runningPrefs = AppPrefs.getInstance();
                    runningPrefs.editor.putString("QIDIAN_SPEED", String.valueOf(speed));
                    runningPrefs.editor.commit();
                    // Pass the new rate to the running TTS service.
                    Context context = iTts.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, QdTsService.class);
                        intent.setAction("qd_ts_speed");
                        intent.putExtra("qd_action_data_speed", speed);
                        // From API 26 the service has to be started with startForegroundService,
                        // and the service must then call startForeground promptly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent);
                        } else {
                            context.startService(intent);
                        }
                    }
                }
            }
        });
        ImageView imgClose = v.findViewById(R.id.ivCloseSpeed);
        imgClose.setOnClickListener(new ClickHandler(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_ts_tts_speed;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Bottom gravity with full width and wrapped height makes the dialog a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        //Animation.
        params.windowAnimations = R.style.Dialog_Nomal_In;
        window.setBackgroundDrawableResource(R.drawable.qd_ts_b);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
