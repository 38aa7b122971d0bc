/*
 * Mutable holder for one version of a config document: id, version and json are set after
 * construction, while the document and item map are fixed and the map starts empty.
 */
package app.analytics;

import com.flurry.sdk.ConfigItem;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One variant of a remote config document: its id, version, JSON and items by name.
 */
public final class Variant {
    public final Document document;
    public int id;
    public int version;
    public JSONObject json;
    public final Map<String, ConfigItem> items = new HashMap<>();

    public Variant(Document document) {
        this.document = document;
    }
}
