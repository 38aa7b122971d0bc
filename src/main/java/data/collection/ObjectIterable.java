package data.collection;

import java.util.Iterator;

/**
 * Iterable view of the source; every iterator() call delegates to source.iterator().
 */
public final class ObjectIterable implements Iterable<Object> {
    public final ItemSource source;

    public ObjectIterable(ItemSource source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return source.iterator();
    }
}
