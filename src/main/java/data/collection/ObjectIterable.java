/*
 * Adapts a Kotlin Sequence to Iterable so it can be used in for-each loops. Each iterator() call
 * asks the sequence for a new iterator.
 */
package data.collection;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class ObjectIterable implements Iterable<Object> {
    public final Sequence source;

    public ObjectIterable(Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return source.iterator();
    }
}
