package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose computeNext() either calls setNext(value) or done(); hasNext() and next() call it
 * once per element, as Kotlin's AbstractIterator does.
 */
public abstract class AbstractIterator implements Iterator {

    private static final int NOT_READY = 0, READY = 1, DONE = 2, FAILED = 3;

    private int state = NOT_READY;
    private Object nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (state == FAILED) {
            throw new IllegalArgumentException("computeNext failed");
        }
        if (state == NOT_READY) {
            // Stays FAILED if computeNext throws.
            state = FAILED;
            computeNext();
        }
        return state == READY;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        Object value = nextValue;
        nextValue = null;
        return value;
    }

    protected void setNext(Object value) {
        nextValue = value;
        state = READY;
    }

    protected void done() {
        state = DONE;
    }
}
