// Stand-in for Flurry's report constants.
package com.flurry.sdk;

public class ev {
    public static final String a = System.lineSeparator();

    public enum a_2 {
        AGENT_REPORT_TYPE_MAIN_DEVICE(0), AGENT_REPORT_TYPE_INSTANT_APP(1);

        public final int d;

        a_2(int d) {
            this.d = d;
        }
    }
}
