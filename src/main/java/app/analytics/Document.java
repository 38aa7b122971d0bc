/*
 * The constructor does not add a document to byName, so whoever creates one must register it;
 * DEFAULT is not in the map unless it is added.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * A remote config document, known by its name; byName keeps each one made so far.
 */
public final class Document {
    public static final Map<String, Document> byName = new HashMap<>();
    public static final Document DEFAULT = new Document("APP");

    public final String name;

    public Document(String name) {
        this.name = name;
    }
}
