package app.analytics;

/**
 * Passes its two names to the sender superclass.
 */
public final class StreamingFramesDataSender extends com.flurry.sdk.z_2 {
    public StreamingFramesDataSender() {
        super("Streaming", "FlurryStreamingWithFramesDataSender");
    }
}
