/*
 * Receives player state changes: paused, playing, reset and stopped.
 */
package app.player;

public interface PlayerCallback {
    void setPaused(boolean paused);
    void reset();
    void setPlaying(boolean playing);
    void stop();
}
