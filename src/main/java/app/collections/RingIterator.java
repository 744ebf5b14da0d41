/*
 * Walks count() elements of a ring buffer, starting at startIndex and wrapping at capacity; with
 * capacity 4, start 3 and count 2, it yields slot 3 and then slot 0.
 */
package app.collections;

public final class RingIterator extends AbstractIterator {

    public final RingSource source;
    public int remaining;
    public int position;

    public RingIterator(final RingSource aSource) {
        source = aSource;
        remaining = source.count();
        position = source.startIndex;
    }

    @Override
    public final void computeNext() {
        if (remaining == 0) {
            done();
        } else {
            setNext(source.buffer[position]);
            // Wrap around to the start of the ring buffer.
            position = ((position + 1) % source.capacity);
            --remaining;
        }
    }
}
