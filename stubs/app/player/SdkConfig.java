// Stand-in for the Flurry agent's builder: building it with an app key starts the (stand-in) agent.
package app.player;

import android.content.Context;

public class SdkConfig {

    public static class SdkConfigBuilder {
        public boolean debug;

        public SdkConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * The context is ignored here; Flurry's own builder uses it to start the agent.
         */
        public void setAppKey(Context context, String appKey) {
            com.flurry.sdk.a_2.start(appKey);
        }
    }
}
