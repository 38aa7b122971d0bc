// Stand-in for iFlytek's speech synthesizer. It makes no sound: startSpeaking steps through the
// text one sentence (at most 50 characters) at a time on the main thread, reporting begin, the
// progress of each step (endPos is the step's last character) and completion; each step lasts
// 2000 / speed ms per character ("speed" parameter, 1 to 100, default 50).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final String SENTENCE_ENDS = "。！？；!?;.\n";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Runnable step = this::step;
    private final Runnable begin = () -> {
        this.listener.onSpeakBegin();
        step();
    };
    private String text;
    private int position;
    private SynthesizerListener listener;
    private boolean speaking;
    private boolean paused;

    /**
     * Unlike iFlytek's createSynthesizer, which gives null until SpeechUtility.createUtility has
     * run, this stub always returns a synthesizer and always reports init code 0.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.handler.post(() -> initListener.onInit(0));
        }
        return synthesizer;
    }

    /** Sets a parameter; "params" with a null value clears them all. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text == null ? "" : text;
        this.listener = listener;
        position = 0;
        speaking = true;
        handler.post(begin);
        return 0;
    }

    private void step() {
        if (paused) {
            return;
        }
        if (position >= text.length()) {
            speaking = false;
            listener.onCompleted(null);
            return;
        }
        int begin = position;
        int end = begin;
        while (end < text.length() - 1 && end - begin < 49 && SENTENCE_ENDS.indexOf(text.charAt(end)) < 0) {
            end++;
        }
        position = end + 1;
        // Only begin, progress, pause, resume and completion reach the listener here, while
        // iFlytek's synthesizer also reports buffering through onBufferProgress.
        listener.onSpeakProgress(position * 100 / text.length(), begin, end);
        handler.postDelayed(step, (long) (position - begin) * 2000 / speed());
    }

    private int speed() {
        try {
            return Math.max(1, Math.min(100, Integer.parseInt(params.get("speed"))));
        } catch (RuntimeException e) {
            return 50;
        }
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            handler.removeCallbacks(step);
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            listener.onSpeakResumed();
            handler.post(step);
        }
    }

    public void stopSpeaking() {
        speaking = false;
        paused = false;
        handler.removeCallbacks(begin);
        handler.removeCallbacks(step);
    }

    public boolean isSpeaking() {
        return speaking;
    }
}
