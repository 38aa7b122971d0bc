/*
 * Frame data carrying one integer, which is serialized either as an error count or as an app
 * orientation depending on the kind chosen at construction.
 */
package app.analytics;

import com.flurry.sdk.FrameData;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountOrOrientationEvent extends FrameData {
    // 0: error count, otherwise app orientation
    public final int kind;
    public final int value;

    public CountOrOrientationEvent(int value, int kind) {
        this.kind = kind;
        // Only kind 1 clamps negatives to zero, e.g. value -3 with kind 1 stores 0; other kinds
        // keep the value as given.
        this.value = (kind == 1)? ((value < 0) ? 0 : value): value;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        switch (this.kind) {
            case 0: {
                final JSONObject json = super.toJson();
                json.put("fl.error.count", this.value);
                return json;
            }
            // Any kind other than 0 writes the orientation key, so kind 1 and any unexpected kind
            // serialize the same way.
            default: {
                final JSONObject json = super.toJson();
                json.put("fl.app.orientation", this.value);
                return json;
            }
        }
    }
}
