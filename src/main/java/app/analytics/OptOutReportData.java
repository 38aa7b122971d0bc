/*
 * Frame data that adds one boolean to the base JSON, with the key chosen by type. Type 0 writes
 * the CCPA opt-out key, and any other value writes the previous-report-success key.
 */
package app.analytics;

import com.flurry.sdk.FrameData;

import org.json.JSONException;
import org.json.JSONObject;

public final class OptOutReportData extends FrameData {
    public final int type;
    public final boolean optedOut;

    public OptOutReportData(boolean flag, int type) {
        this.type = type;
        this.optedOut = flag;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        switch (this.type) {
            case 0: {
                // Starting from the parent's JSON keeps its fields alongside the added flag.
                JSONObject json = super.toJson();
                json.put("fl.ccpa.optout", this.optedOut);
                return json;
            }
            default: {
                JSONObject json = super.toJson();
                json.put("fl.report.previous.success", this.optedOut);
                return json;
            }
        }
    }
}
