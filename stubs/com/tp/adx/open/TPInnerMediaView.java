// Stand-in for TradPlus's exchange video view state: its player, whether it runs (p) or is
// paused by the user (r), and the handler that gets the playback position (u).
package com.tp.adx.open;

import android.media.MediaPlayer;
import android.os.Handler;

public class TPInnerMediaView {
    public volatile boolean p;
    public volatile boolean r;
    public MediaPlayer a;
    public Handler u;
}
