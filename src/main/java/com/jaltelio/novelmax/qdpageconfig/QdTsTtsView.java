/*
 * Builds the text-to-speech control panel from its layout and wires ten controls to
 * TtsClickListener, each with a code from 0 to 9 that selects its action. It starts the playback
 * animation and shows the saved voice name. That name is found by matching the stored preference
 * against two parallel string arrays. The play/pause icon is kept in step with the playing flag
 * through setPlaying.
 */
package com.jaltelio.novelmax.qdpageconfig;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

import reader.listeners.TtsClickListener;

import app.ui.dialog.TtsSelectDialog;
import app.ui.dialog.TimerDialog;
import app.ui.dialog.TtsSpeedDialog;

import app.util.AppPrefs;

public class QdTsTtsView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set by setPlaying together with the resume button's icon.
     */
    public boolean playing;
    public FrameLayout nativeContainer;
    public TextView playDescText;
    public ImageView resumeButton;
    public TextView currSingText;
    public TextView listenTitleText;
    public TextView currCharText;
    public ImageView playImage;
    public TextView timeText;
    public TtsSelectDialog voiceDialog;
    public int ttsSpeed;
    public TtsSpeedDialog speedDialog;
    public TimerDialog timerDialog;
    public TtsListener listener;

    public QdTsTtsView(Context context) {
        super(context);
        initView(context);
    }

    public QdTsTtsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QdTsTtsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.qd_page_tts, this);
        playDescText = view.findViewById(R.id.tvQdPlayDesc);
        nativeContainer = view.findViewById(R.id.qdTtsNative);
        resumeButton = view.findViewById(R.id.tvResumeTs);
        TextView prevBtn = view.findViewById(R.id.tvTsPre);
        // The integer given to each TtsClickListener identifies the control; the action for each
        // code is decided in that listener.
        prevBtn.setOnClickListener(new TtsClickListener(this, 0));
        TextView nextBtn = view.findViewById(R.id.tvTsNexy);
        nextBtn.setOnClickListener(new TtsClickListener(this, 1));
        resumeButton.setOnClickListener(new TtsClickListener(this, 2));
        currSingText = view.findViewById(R.id.currSing);
        ImageView animView = view.findViewById(R.id.idPlauAni);
        // If the image has no drawable or it is not an AnimationDrawable, the exception is
        // swallowed and the image simply stays still.
        try {
            AnimationDrawable animationDrawable = (AnimationDrawable) animView.getDrawable();
            animationDrawable.start();
        } catch (Exception e) {
        }
        // The voice name is resolved from preferences once, while the view is being built.
        currSingText.setText(getName());
        listenTitleText = view.findViewById(R.id.tvListenTitle);
        listenTitleText.setOnClickListener(new TtsClickListener(this, 3));
        View quitBtn = view.findViewById(R.id.tvQdTsQuit);
        quitBtn.setOnClickListener(new TtsClickListener(this, 4));
        View saveBtn = view.findViewById(R.id.tvSaveQdTs);
        saveBtn.setOnClickListener(new TtsClickListener(this, 5));
        currCharText = view.findViewById(R.id.tvCurrChar);
        playImage = view.findViewById(R.id.tvQdPlauImg);
        timeText = view.findViewById(R.id.tvQdTsTIme);
        View tvItemTime = view.findViewById(R.id.itemQdTsTime);
        tvItemTime.setOnClickListener(new TtsClickListener(this, 6));
        View tvItemSpeed = view.findViewById(R.id.itemQdTsSpeed);
        tvItemSpeed.setOnClickListener(new TtsClickListener(this, 7));
        View tvItemChar = view.findViewById(R.id.itemQdTsChar);
        tvItemChar.setOnClickListener(new TtsClickListener(this, 8));
        View tvItemSing = view.findViewById(R.id.itemQdTsSing);
        tvItemSing.setOnClickListener(new TtsClickListener(this, 9));
    }

    /**
     * Scans the names array and the parallel types array by index. The last entry whose type
     * equals the saved value wins, and no match yields an empty string. The types array must be at
     * least as long as the names array.
     */
    private String getName() {
        String tsData = AppPrefs.getTxtTitle();
        String[] names = getContext().getResources().getStringArray(R.array.TsSoundTit);
        String[] datas = getContext().getResources().getStringArray(R.array.TsSoundTyp);
        String sing = "";
        for (int i = 0; i < names.length; i++) {
            if (datas[i].equals(tsData)) {
                sing = names[i];
            }
        }
        return sing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        // Shows the pause icon while playing and the play icon while stopped.
        resumeButton.setImageResource(playing ? R.mipmap.ic_qd_ts_pause : R.mipmap.ic_qd_ts_play);
    }

    public FrameLayout getQdTtsNative() {
        return nativeContainer;
    }

    public void setQdTsTtsListener(TtsListener listener){
        this.listener = listener;
    }

    /**
     * Host callback for pausing or resuming speech.
     */
    public interface TtsListener {
        void setTtsPaused(boolean paused);
    }

}
