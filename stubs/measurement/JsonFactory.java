// Stand-in for the Open Measurement SDK's JSON helpers: a view's rectangle.
package measurement;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFactory {
    public static JSONObject rect(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
