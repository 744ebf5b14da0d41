/*
 * Makes size and index removal final, routing them to the abstract count and removeAt methods that
 * each subclass must supply.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;

import markers.ListMarker;

public abstract class DelegatingList extends AbstractList implements List, ListMarker {

    @Override
    public final Object remove(final int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return count();
    }

    public abstract Object removeAt(final int i);

    public abstract int count();
}
