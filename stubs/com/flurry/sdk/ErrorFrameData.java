// Stand-in for Flurry's error report data.
package com.flurry.sdk;

import java.util.List;
import java.util.Map;

public class ErrorFrameData extends FrameData {
    public final int id;
    public final String errorId;
    public final long timestamp;
    public final String message;
    public final String details;
    public final String stackTrace;
    public final int errorType;
    public final int logType;
    public final Map parameters;
    public final Map extraParameters;
    public final int count;
    public final List breadcrumbs;

    public ErrorFrameData(int id, String errorId, long timestamp, String message, String details, String stackTrace,
                          int errorType, int logType, Map parameters, Map extraParameters, int count, List breadcrumbs,
                          String extra1, String extra2) {
        this.id = id;
        this.errorId = errorId;
        this.timestamp = timestamp;
        this.message = message;
        this.details = details;
        this.stackTrace = stackTrace;
        this.errorType = errorType;
        this.logType = logType;
        this.parameters = parameters;
        this.extraParameters = extraParameters;
        this.count = count;
        this.breadcrumbs = breadcrumbs;
    }
}
