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
        while (this.view.p) {
            // Only an interrupt-free stop of view.p ends the loop. Nothing is sent while r is set,
            // the player is missing or paused, or u is null.
            if (this.view.r || this.view.a == null || !this.view.a.isPlaying() || this.view.u == null) continue;
            // The current position in milliseconds travels as the message's what value.
            this.view.u.sendEmptyMessage(this.view.a.getCurrentPosition());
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
