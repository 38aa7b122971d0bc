/*
 * Map from each key to a list of values, filled through put and read either per key with listFor
 * or flattened with entries.
 */
package app.analytics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiValueMap<K, V> {
    public final Map<K, List<V>> map = new HashMap<>();

    /**
     * Builds a new list with one entry per stored value, so a key holding three values yields
     * three entries and a key with an empty list yields none. Order follows the HashMap.
     */
    public final Collection<Map.Entry<K, V>> entries() {
        final ArrayList<Map.Entry<K, V>> entries = new ArrayList<>();
        for (final Map.Entry<K, List<V>> entry : this.map.entrySet()) {
            for (final V v : entry.getValue()) {
                entries.add(new AbstractMap.SimpleImmutableEntry<K, V>(entry.getKey(), v));
            }
        }
        return entries;
    }

    /**
     * If create is false, a missing key returns null. If create is true, an empty list is stored
     * and returned.
     */
    public final List<V> listFor(final K k, final boolean create) {
        List<V> value;
        if ((value = this.map.get(k)) == null) {
            if (!create) {
                value = null;
            } else {
                value = new ArrayList<V>();
                this.map.put(k, value);
            }
        }
        return value;
    }

    /**
     * Null keys are dropped silently, while null values are stored like any other.
     */
    public final void put(final K k, final V v) {
        if (k == null) {
            return;
        }
        this.listFor(k, true).add(v);
    }
}
