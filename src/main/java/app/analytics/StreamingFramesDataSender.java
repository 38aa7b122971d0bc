/*
 * Frames data sender configured with two fixed name strings for streaming.
 */
package app.analytics;

public final class StreamingFramesDataSender extends com.flurry.sdk.FramesDataSender {
    public StreamingFramesDataSender() {
        super("Streaming", "FlurryStreamingWithFramesDataSender");
    }
}
