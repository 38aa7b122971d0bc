/*
 * Creates one handler per frame kind in its constructor. The FrameHandler instances differ only by
 * type code: session state 0, consent 1, crash 2, key/value pair 3, location 4, origin attributes
 * 5, report 6, session info 7 and system properties 8. Code 9 is for time zone and reaches the
 * default branch.
 */
package app.analytics;

public final class FrameHandlers {
    public FrameHandler sessionStartHandler;
    public FrameHandler consentHandler;
    public FrameHandler crashHandler;
    public com.flurry.sdk.DataFrameHandler dataHandler;
    public DeviceInfoFrameHandler deviceInfoHandler;
    public com.flurry.sdk.EventFrameHandler eventHandler;
    public FrameHandler originParamHandler;
    public FrameHandler reportHandler;
    public FrameHandler sessionInfoHandler;
    public FrameHandler systemInfoHandler;
    public FrameHandler timeZoneHandler;
    public FrameHandler userIdHandler;
    public FrameHandler locationHandler;
    public com.flurry.sdk.BundleFrameHandler bundleHandler;
    public UserIdFrameHandler lastIdHandler;
    public static FrameHandlers instance;

    public FrameHandlers() {
        this.sessionStartHandler = new FrameHandler(0);
        this.reportHandler = new FrameHandler(6);
        this.crashHandler = new FrameHandler(2);
        this.deviceInfoHandler = new DeviceInfoFrameHandler();
        this.eventHandler = new com.flurry.sdk.EventFrameHandler();
        // Type 3 selects the key/value branch, which dispatches a LocaleEvent.
        this.userIdHandler = new FrameHandler(3);
        this.locationHandler = new FrameHandler(4);
        this.bundleHandler = new com.flurry.sdk.BundleFrameHandler();
        // This handler is the one that dispatches user id events and remembers the last id sent.
        this.lastIdHandler = new UserIdFrameHandler();
        this.sessionInfoHandler = new FrameHandler(7);
        this.timeZoneHandler = new FrameHandler(9);
        this.consentHandler = new FrameHandler(1);
        this.systemInfoHandler = new FrameHandler(8);
        this.originParamHandler = new FrameHandler(5);
        this.dataHandler = new com.flurry.sdk.DataFrameHandler();
    }
}
