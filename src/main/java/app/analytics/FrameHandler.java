/*
 * Turns many kinds of agent input into outgoing frames, with the int type fixed at construction
 * choosing what handle expects in obj and which frame it builds. Each branch casts obj to its own
 * class, so passing the wrong kind throws ClassCastException. Most branches wrap a frame in an
 * EventDispatch and send it through the EventManager singleton, but the error branch may instead
 * hand uncaught crashes straight to a crash handler. Types 0 to 8 have their own branches, and any
 * other value, such as 9, is treated as a time zone string.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.player.ClassIdentity;

import com.flurry.sdk.ReportConstants;
import com.flurry.sdk.CrashFrameHandler;
import com.flurry.sdk.FrameReceiver;
import com.flurry.sdk.ErrorFrame;
import com.flurry.sdk.LocationFrameData;
import com.flurry.sdk.OriginAttributeFrameData;
import com.flurry.sdk.SessionInfoFrame;
import com.flurry.sdk.SessionInfoFrameData;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class FrameHandler implements Callback {
    /**
     * Selects the branch in handle and stays fixed for the life of the handler.
     */
    public final int type;

    public FrameHandler(int type) {
        this.type = type;
    }

    @Override
    public final void handle(Object obj) {
        switch (this.type) {
            case 0: {
                SessionStateChange sessionStateChange = (SessionStateChange) obj;
                // The frame carries the numeric codes of the old and new states, not the state
                // objects.
                int oldState = sessionStateChange.previous.code;
                int newState = sessionStateChange.current.code;
                com.flurry.sdk.SessionStateFrameData stateFrame = new com.flurry.sdk.SessionStateFrameData(oldState, newState);
                EventManager.getInstance().dispatch(new EventDispatch(stateFrame, 8));
                return;
            }
            case 1: {
                ClassIdentity classIdentity = (ClassIdentity) obj;
                // A null consent is logged at verbose level and dropped. Any non-null value
                // produces the same frame, built from false and null rather than from fields of
                // the consent object.
                if (classIdentity == null) {
                    AgentLog.log(Log.VERBOSE, "ConsentFrame", "Consent is null, do not send the frame.");
                    return;
                }
                EventManager.getInstance().dispatch(new EventDispatch(new com.flurry.sdk.ConsentFrameData(false, null), 10));
                return;
            }
            case 2: {
                NavigatorAdapter navigatorAdapter = (NavigatorAdapter) obj;
                if (navigatorAdapter == null) {
                    AgentLog.log(Log.VERBOSE, "StreamingErrorFrame", "Error is null, do not send the frame.");
                    return;
                }
                // An error counts as uncaught only when its id equals the reserved
                // uncaught-exception id, and only then are its entries attached to the frame.
                boolean uncaught = com.flurry.sdk.ReservedErrorId.UNCAUGHT_EXCEPTION_ID.id.equals(navigatorAdapter.errorId);
                List list = uncaught ? navigatorAdapter.entries : null;
                // The shared counter is incremented atomically, so each error frame gets a new id
                // even across threads.
                int frameId = ErrorFrame.ID_COUNTER.incrementAndGet();
                Throwable throwable = navigatorAdapter.throwable;
                String stackTraceText;
                // With no throwable the trace text is empty rather than null.
                if (throwable == null) {
                    stackTraceText = "";
                } else {
                    StringBuilder builder = new StringBuilder();
                    // Each frame is followed by the line separator. A cause adds an extra
                    // separator, "Caused by: " and its frames. Only one cause level is included,
                    // and the cause's message is not.
                    for (StackTraceElement element : throwable.getStackTrace()) {
                        builder.append(element);
                        builder.append(ReportConstants.LINE_SEPARATOR);
                    }
                    if (throwable.getCause() != null) {
                        builder.append(ReportConstants.LINE_SEPARATOR);
                        builder.append("Caused by: ");
                        for (StackTraceElement element : throwable.getCause().getStackTrace()) {
                            builder.append(element);
                            builder.append(ReportConstants.LINE_SEPARATOR);
                        }
                    }
                    stackTraceText = builder.toString();
                }
                ErrorFrame.ErrorType errorType;
                // Error type follows from two facts. A throwable with the uncaught id gives
                // UNRECOVERABLE_CRASH, and a throwable with any other id gives CAUGHT_EXCEPTION.
                // No throwable with the native-crash id gives UNRECOVERABLE_CRASH, and no
                // throwable with any other id gives RECOVERABLE_ERROR.
                if (navigatorAdapter.throwable != null) {
                    if (!com.flurry.sdk.ReservedErrorId.UNCAUGHT_EXCEPTION_ID.id.equals(navigatorAdapter.errorId)) {
                        errorType = ErrorFrame.ErrorType.CAUGHT_EXCEPTION;
                    } else {
                        errorType = ErrorFrame.ErrorType.UNRECOVERABLE_CRASH;
                    }
                } else if (!com.flurry.sdk.ReservedErrorId.NATIVE_CRASH.id.equals(navigatorAdapter.errorId)) {
                    errorType = ErrorFrame.ErrorType.RECOVERABLE_ERROR;
                } else {
                    errorType = ErrorFrame.ErrorType.UNRECOVERABLE_CRASH;
                }
                // A log is marked as attached exactly when a throwable exists, matching whether
                // trace text was built above.
                int logType = (navigatorAdapter.throwable == null ? ErrorFrame.LogType.NO_LOG : ErrorFrame.LogType.ANDROID_LOG_ATTACHED).code;
                ErrorFrame errorFrame = new ErrorFrame(new com.flurry.sdk.ErrorFrameData(frameId, navigatorAdapter.errorId, navigatorAdapter.timestamp, navigatorAdapter.message, navigatorAdapter.details, stackTraceText, errorType.code, logType, navigatorAdapter.parameters, navigatorAdapter.extraParameters, 1, list, "", ""));
                // Uncaught crashes bypass the event dispatcher and go straight to the crash
                // handler of the session tracker's receiver. If the receiver or its crash handler
                // is null, the frame is dropped without being dispatched.
                if (uncaught) {
                    FrameReceiver agent = EventManager.getInstance().sessionManager.tracker.receiver;
                    if (agent == null) {
                        return;
                    }
                    CrashFrameHandler crashHandler = agent.crashHandler;
                    if (crashHandler == null) {
                        return;
                    }
                    crashHandler.reportCrash(errorFrame);
                    return;
                }
                EventManager.getInstance().dispatch(errorFrame);
                return;
            }
            case 3: {
                KeyValuePair keyValuePair = (KeyValuePair) obj;
                String key = keyValuePair.key;
                String value = keyValuePair.value;
                // The pair is dropped only when both key and value are null or empty. For example,
                // key "en" with a null value is still dispatched as a LocaleEvent.
                if ((key == null || key.isEmpty()) && (value == null || value.isEmpty())) {
                    return;
                }
                EventManager.getInstance().dispatch(new EventDispatch(new LocaleEvent(key, value)));
                return;
            }
            case 4: {
                LocationState locationState = (LocationState) obj;
                // Unlike most other branches, a null input here throws NullPointerException
                // instead of being skipped.
                Objects.requireNonNull(locationState);
                // The frame's first field is always -1 here, while the enabled and permitted flags
                // and the location come from the state as given.
                EventManager.getInstance().dispatch(new EventDispatch(new LocationFrameData(-1, locationState.enabled, locationState.permitted, locationState.location), 13));
                "LocationProvider".concat(String.valueOf(locationState));
                return;
            }
            case 5: {
                // The input is only checked for null; its contents do not feed the frame.
                Objects.requireNonNull((OriginAttributeData) obj);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("fl.origin.attribute.version", null);
                // More than 10 parameters are replaced by a single entry holding the original
                // count. For example, 12 entries become one limit-exceeded entry with the value
                // "12".
                if (hashMap.size() > 10) {
                    int size = hashMap.size();
                    AgentLog.log(Log.VERBOSE, "OriginAttributeFrame", "MaxOriginParams exceeded: " + size);
                    hashMap.clear();
                    hashMap.put("fl.parameter.limit.exceeded", String.valueOf(size));
                }
                EventManager.getInstance().dispatch(new EventDispatch(new OriginAttributeFrameData(null, hashMap), 15));
                return;
            }
            case 6: {
                ReaderView readerView = (ReaderView) obj;
                // A null report input is ignored without logging.
                if (readerView != null) {
                    EventManager.getInstance().dispatch(new EventDispatch(new com.flurry.sdk.ReportFrameData(readerView), 6));
                    return;
                }
                return;
            }
            case 7: {
                com.flurry.sdk.SessionInfo sessionInfo = (com.flurry.sdk.SessionInfo) obj;
                // A null session info dispatches nothing.
                if (sessionInfo != null) {
                    RetryClickListener.init();
                    int reportType = ReportConstants.AgentReportType.AGENT_REPORT_TYPE_MAIN_DEVICE.code;
                    // The instant-app report type applies only when sessionInfo.instantAppInfo is
                    // non-null and enabled.
                    if (sessionInfo.instantAppInfo != null && sessionInfo.instantAppInfo.enabled) {
                        reportType = ReportConstants.AgentReportType.AGENT_REPORT_TYPE_INSTANT_APP.code;
                    }
                    // The session frame is dispatched directly rather than wrapped in an
                    // EventDispatch, carrying the API key, chosen report type, session id and
                    // start time.
                    EventManager.getInstance().dispatch(new SessionInfoFrame(new SessionInfoFrameData(sessionInfo.apiKey, reportType, sessionInfo.sessionId, sessionInfo.startTime)));
                }
                "SessionInfoData".concat(String.valueOf(obj));
                return;
            }
            case 8: {
                InfoPresenter infoPresenter = (InfoPresenter) obj;
                if (infoPresenter != null) {
                    HashMap properties = new HashMap();
                    // Boot time, disk and carrier properties are gathered only for the start
                    // snapshot. Memory and battery are gathered for both, with keys ending in
                    // .start or .end.
                    if (infoPresenter.isStart) {
                        // Boot time is wall-clock now minus time since boot. For example,
                        // 1,000,000 ms now and 200,000 ms since boot give 800,000.
                        properties.put("boot.time", SessionPropertiesEvent.valueMap(Long.toString(System.currentTimeMillis() - SystemClock.elapsedRealtime())));
                        StatFs statFs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
                        // These values are block counts of the system partition, not bytes.
                        properties.put("disk.size.total.internal", SessionPropertiesEvent.valueMap(Long.toString(statFs.getBlockCountLong())));
                        properties.put("disk.size.available.internal", SessionPropertiesEvent.valueMap(Long.toString(statFs.getAvailableBlocksLong())));
                        // External storage is read only when instant-app info is present and not
                        // enabled. Any failure is swallowed, which leaves the external keys out.
                        if (infoPresenter.instantAppInfo != null && !infoPresenter.instantAppInfo.enabled) {
                            try {
                                StatFs externalStatFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                                properties.put("disk.size.total.external", SessionPropertiesEvent.valueMap(Long.toString(externalStatFs.getBlockCountLong())));
                                properties.put("disk.size.available.external", SessionPropertiesEvent.valueMap(Long.toString(externalStatFs.getAvailableBlocksLong())));
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                        com.flurry.sdk.x_2.c();
                        TelephonyManager telephonyManager = (TelephonyManager) AppContext.context.getSystemService("phone");
                        // A missing telephony service yields a null carrier value rather than an
                        // exception.
                        properties.put("carrier.name", SessionPropertiesEvent.valueMap(telephonyManager == null ? null : telephonyManager.getNetworkOperatorName()));
                        com.flurry.sdk.x_2.c();
                        TelephonyManager telephonyManager2 = (TelephonyManager) AppContext.context.getSystemService("phone");
                        properties.put("carrier.details", SessionPropertiesEvent.valueMap(telephonyManager2 == null ? null : telephonyManager2.getNetworkOperator()));
                    }
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    ((ActivityManager) AppContext.context.getSystemService("activity")).getMemoryInfo(memoryInfo);
                    properties.put("memory.available" + (infoPresenter.isStart ? ".start" : ".end"), SessionPropertiesEvent.valueMap(Long.toString(memoryInfo.availMem)));
                    properties.put("memory.total" + (infoPresenter.isStart ? ".start" : ".end"), SessionPropertiesEvent.valueMap(Long.toString(memoryInfo.totalMem)));
                    boolean charging = false;
                    int level = -1;
                    int scale = -1;
                    try {
                        // Registering a null receiver for the sticky battery broadcast returns the
                        // last battery intent without registering anything, or null when none
                        // exists.
                        Intent registerReceiver = AppContext.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                        if (registerReceiver != null) {
                            int intExtra = registerReceiver.getIntExtra("status", -1);
                            // Both the charging and the full status count as charging.
                            if (intExtra == BatteryManager.BATTERY_STATUS_CHARGING || intExtra == BatteryManager.BATTERY_STATUS_FULL) {
                                charging = true;
                            }
                            level = registerReceiver.getIntExtra("level", -1);
                            scale = registerReceiver.getIntExtra("scale", -1);
                        }
                    } catch (Exception e) {
                        "Error getting battery status: ".concat(String.valueOf(e));
                    }
                    // Remaining is level over scale as a fraction, so 45 of 100 gives 0.45. When
                    // no battery data was read, both stay -1 and the result is 1.0.
                    float remaining = (float) level / scale;
                    properties.put("battery.charging" + (infoPresenter.isStart ? ".start" : ".end"), SessionPropertiesEvent.valueMap(Boolean.toString(charging)));
                    properties.put("battery.remaining" + (infoPresenter.isStart ? ".start" : ".end"), SessionPropertiesEvent.valueMap(Float.toString(remaining)));
                    FlagValuePair flagValuePair = infoPresenter.instantAppInfo;
                    // The instant-app name is added only when that info is present and enabled.
                    if (flagValuePair != null && flagValuePair.enabled) {
                        properties.put("instantapp.name", SessionPropertiesEvent.valueMap(infoPresenter.instantAppInfo.value));
                    }
                    EventManager.getInstance().dispatch(new SessionPropertiesEvent(new PayloadHolder(properties, 0)));
                }
                return;
            }
            default: {
                // Any unlisted type treats obj as a time zone string and sends it unchanged in a
                // payload holder.
                String timeZone = (String) obj;
                EventManager.getInstance().dispatch(new EventDispatch(new PayloadHolder(timeZone)));
                "TimeZoneProvider".concat(String.valueOf(timeZone));
            }
        }
    }
}
