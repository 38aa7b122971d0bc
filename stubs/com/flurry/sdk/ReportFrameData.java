// Stand-in for Flurry's report frame data built from a report.
package com.flurry.sdk;

public class ReportFrameData extends FrameData {
    public final Object report;

    public ReportFrameData(Object report) {
        this.report = report;
    }
}
