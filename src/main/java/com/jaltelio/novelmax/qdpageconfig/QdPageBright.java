/*
 * A panel for brightness and related switches. The seek bar starts at the stored light level, and
 * three toggles start from stored state: eye protection from AppPrefs, and follow-system and
 * volume-key paging from QiDianConfig. Clicks go to BrightnessClickListener, and seek changes to
 * BrightnessSeekListener, each given this view. setBrightness changes the window of the activity
 * passed to setQdActivity, so that call must come first.
 */
package com.jaltelio.novelmax.qdpageconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.util.AppPrefs;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

import reader.listeners.BrightnessClickListener;
import reader.listeners.BrightnessSeekListener;

public class QdPageBright extends FrameLayout {
    public static final int DEFAULT_BRIGHT = 0;
    public BrightListener brightListener;
    public QiDianActivity activity;
    public AppCompatSeekBar brightSeekBar;
    public ImageView eyeSwitch;
    public ImageView systemSwitch;
    /**
     * Field initializers run before the constructor body, so config is already set when initView
     * reads it.
     */
    public final QiDianConfig config = QiDianConfig.getInstance();
    public ImageView volumeSwitch;

    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.qd_page_bright, this, true);
        this.brightSeekBar = rootView.findViewById(R.id.sbQdBright);
        // Progress is set before the listener is attached, so the initial value does not fire the
        // listener.
        this.brightSeekBar.setProgress(this.config.getLight());
        this.brightSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        this.eyeSwitch = rootView.findViewById(R.id.ivSwitchEye);
        this.eyeSwitch.setSelected(AppPrefs.isProtectingMode());
        // The integer tells the four buttons apart (2 eye, 3 system, 0 the bright switch, 1
        // volume). BrightnessClickListener decides what each code does.
        this.eyeSwitch.setOnClickListener(new BrightnessClickListener(this, 2));
        this.systemSwitch = rootView.findViewById(R.id.ivSystemSwitch);
        this.systemSwitch.setSelected(this.config.getLightFollowSys());
        this.systemSwitch.setOnClickListener(new BrightnessClickListener(this, 3));
        rootView.findViewById(R.id.ivBrightSw).setOnClickListener(new BrightnessClickListener(this, 0));
        this.volumeSwitch = rootView.findViewById(R.id.volumeSwitch);
        this.volumeSwitch.setSelected(this.config.getCanKeyTurn());
        this.volumeSwitch.setOnClickListener(new BrightnessClickListener(this, 1));
    }

    public QdPageBright(Context context) {
        super(context);
        initView(context);
    }

    public QdPageBright(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QdPageBright(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



    /**
     * Values below 1 are raised to 1, so the window is never set to 0. Example: 0 becomes 1/255 ≈
     * 0.004, and 128 gives ≈ 0.502. This needs activity to have been set.
     */
    public void setBrightness(int brightness) {
        int brightHandle = brightness;
        if (brightness < 1) {
            brightHandle = 1;
        }
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        // Maps 1..255 to the window's 0..1 brightness range.
        lp.screenBrightness = brightHandle * 1.0F / 255.0F;
        this.activity.getWindow().setAttributes(lp);
    }


    public void setQdPageBrightListener(BrightListener brightListener) {
        this.brightListener = brightListener;
    }

    public void setQdActivity(QiDianActivity activity) {
        this.activity = activity;
    }


    public interface BrightListener {
    }
}
