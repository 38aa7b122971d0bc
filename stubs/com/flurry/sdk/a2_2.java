// Stand-in for Flurry's report frame data built from a report.
package com.flurry.sdk;

public class a2_2 extends t2_2 {
    public final Object report;

    public a2_2(Object report) {
        this.report = report;
    }
}
