/*
 * Reads a ValueSource through a public cursor that starts at 0. It asks size() at each check, so
 * the end tracks the source's current size.
 */
package values;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a ValueSource; kind 1 goes from the first value to the last.
 */
public final class ValueIterator implements Iterator {

    public final ValueSource source;
    public final int kind;
    public int index;

    public ValueIterator(ValueSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < source.size();
    }

    @Override
    public Object next() {
        // Past the end, next throws rather than calling get with an out-of-range index.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return source.get(index++);
    }
}
