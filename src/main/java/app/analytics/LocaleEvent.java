/*
 * Frame data that serializes either a language and country pair or a launch-options label with its
 * list of values. The constructor used sets kind, and toJson picks the output keys by kind.
 */
package app.analytics;

import android.text.TextUtils;

import com.flurry.sdk.FrameData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocaleEvent extends FrameData {
    // 0: language and country, 1: launch options
    public final int kind;
    public final String label;
    public final Object payload;

    /**
     * Nulls become empty strings, so the empty checks in toJson drop them instead of writing null.
     */
    public LocaleEvent(final String language, final String country) {
        this.kind = 0;
        this.label = language == null ? "" : language;
        this.payload = country == null ? "" : country;
    }

    /**
     * options must be non-null, since toJson iterates it. The list is kept by reference, so later
     * changes to it show up in the output.
     */
    public LocaleEvent(final String label, final List<String> options) {
        this.kind = 1;
        this.label = label;
        this.payload = options;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        switch (this.kind) {
            case 0: {
                final JSONObject json = super.toJson();

                // An empty language or country is left out of the JSON entirely, e.g. language
                // "en" with a null country writes only fl.language.
                if (!TextUtils.isEmpty(this.label)) {
                    json.put("fl.language", this.label);
                }

                if (!TextUtils.isEmpty((String) this.payload)) {
                    json.put("fl.country", this.payload);
                }

                return json;
            }
            default: {
                final JSONObject json = super.toJson();
                final JSONArray values = new JSONArray();
                for (String option : (List<String>) this.payload) {
                    values.put(option);
                }
                // Both keys are written even for an empty list, which yields an empty values
                // array.
                json.put("fl.launch.options.key", this.label);
                json.put("fl.launch.options.values", values);
                return json;
            }
        }
    }
}
