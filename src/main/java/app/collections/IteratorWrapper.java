/*
 * Delegates hasNext and next to a wrapped iterator and does not override remove, so remove throws
 * UnsupportedOperationException.
 */
package app.collections;

import java.util.Iterator;

/**
 * Passes iteration through to the wrapped iterator.
 */
public final class IteratorWrapper implements Iterator {

    public final Iterator delegate;

    public IteratorWrapper(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
