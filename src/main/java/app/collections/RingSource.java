package app.collections;

/**
 * A ring buffer: count elements stored from startIndex on, wrapping at capacity.
 */
public final class RingSource {

    public final Object[] buffer;
    public final int capacity;
    public int startIndex;
    public int size;

    public RingSource(Object[] buffer, int startIndex, int size) {
        this.buffer = buffer;
        this.capacity = buffer.length;
        this.startIndex = startIndex;
        this.size = size;
    }

    public int count() {
        return size;
    }
}
