// Stand-in for Flurry's report constants.
package com.flurry.sdk;

public class ReportConstants {
    public static final String LINE_SEPARATOR = System.lineSeparator();

    public enum AgentReportType {
        AGENT_REPORT_TYPE_MAIN_DEVICE(0), AGENT_REPORT_TYPE_INSTANT_APP(1);

        public final int code;

        AgentReportType(int code) {
            this.code = code;
        }
    }
}
