// Stand-in for TradPlus's exchange video view state: its player, whether it runs or is paused by
// the user, and the handler that gets the playback position.
package com.tp.adx.open;

import android.media.MediaPlayer;
import android.os.Handler;

public class TPInnerMediaView {
    public volatile boolean active;
    public volatile boolean paused;
    public MediaPlayer mediaPlayer;
    public Handler progressHandler;
}
