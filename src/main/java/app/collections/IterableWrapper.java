/*
 * Adapts one of three sources to Iterable, chosen by kind. Kind 0 invokes the Supplier in core
 * again on every iterator() call and wraps the result. Kind 1 delegates to a StreamIterable, and
 * any other kind builds a ValueIterator over core.
 */
package app.collections;

import java.util.Iterator;

import functions.Supplier;
import markers.MappedMarker;
import sequences.StreamIterable;
import values.ValueIterator;
import values.ValueSource;

public final class IterableWrapper implements Iterable, MappedMarker {

    public final int kind;
    public final Object core;

    public IterableWrapper(final Object aCore, final int aKind) {
        kind = aKind;
        core = aCore;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new IteratorWrapper((Iterator) ((Supplier) core).invoke());

            case 1:
                return ((StreamIterable) core).iterator();

            default:
                return new ValueIterator(
                        (ValueSource) core, 1);
        }
    }
}
