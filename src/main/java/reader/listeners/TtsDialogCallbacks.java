/*
 * Carries the TTS view for use as the listener of both the speed dialog and the timer dialog.
 */
package reader.listeners;

import com.jaltelio.novelmax.qdpageconfig.QdTsTtsView;

import app.ui.dialog.TimerDialog;
import app.ui.dialog.TtsSpeedDialog;

public final class TtsDialogCallbacks implements TtsSpeedDialog.SpeedListener, TimerDialog.TimerListener {

    public final QdTsTtsView ttsView;

    // state - 0(SpeedListener)/1(TimerListener)
    public TtsDialogCallbacks(final QdTsTtsView _tts, int _state) {
        this.ttsView = _tts;
    }

}
