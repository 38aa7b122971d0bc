package media.player;

import android.media.MediaPlayer;
import android.os.Handler;

import com.tp.adx.open.TPInnerMediaView;

public class ProgressUpdater implements Runnable {
    public final TPInnerMediaView view;

    public ProgressUpdater(TPInnerMediaView tPInnerMediaView) {
        this.view = tPInnerMediaView;
    }

    @Override
    public void run() {
        // reports the playback position to the view's handler while the view is active
        while (this.view.active) {
            // Only an interrupt-free stop of view.active ends the loop. Nothing is sent while paused
            // is set, the player is missing or paused, or progressHandler is null.
            if (this.view.paused || this.view.mediaPlayer == null || !this.view.mediaPlayer.isPlaying() || this.view.progressHandler == null) continue;
            // The current position in milliseconds travels as the message's what value.
            this.view.progressHandler.sendEmptyMessage(this.view.mediaPlayer.getCurrentPosition());
            try {
                Thread.sleep(200L);
            }
            catch (InterruptedException interruptedException) {
                // An interrupt is only logged, and the loop carries on.
                interruptedException.printStackTrace();
            }
        }
    }
}
