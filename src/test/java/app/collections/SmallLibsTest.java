/*
 * JUnit tests of a wrapping array iterator, an iterable wrapper that reads its source by kind, a
 * reference-counted source over a pooled connection, and response dispatch in
 * RequestService.DEFAULT. drain copies whatever an iterator has left into a list, so whole
 * sequences can be compared.
 */
package app.collections;

import static org.junit.Assert.*;

import app.io.*;
import app.network.RequestService;
import java.util.*;
import listeners.ResponseEvent;
import org.junit.Test;
import request.PendingRequest;

public class SmallLibsTest {

    static List<Object> drain(Iterator iterator) {
        List<Object> items = new ArrayList<>();
        iterator.forEachRemaining(items::add);
        return items;
    }

    @Test
    public void iteratorsWrapAroundAndGiveEachElementOnce() {
        // From slot 2 it reads three elements, slots 2, 3 and then 0, wrapping past the end and
        // never reaching the null at 1.
        RingIterator ring = new RingIterator(new RingSource(new Object[] {"c", null, "a", "b"}, 2, 3));
        assertTrue(ring.hasNext() && ring.hasNext());
        assertEquals(List.of("a", "b", "c"), drain(ring));
        assertThrows(NoSuchElementException.class, ring::next);
        assertEquals(List.of("b", "c", "a"), drain(new RingIterator(new RingSource(new Object[] {"a", "b", "c"}, 1, 3))));

        List<Object> list = List.of(1, 2);
        IterableWrapper supplied = new IterableWrapper((functions.Supplier) list::iterator, 0);
        // The first iterator is used up and discarded; the second must still give both elements,
        // so each iterator() call reads the supplier afresh.
        drain(supplied.iterator());
        assertEquals(list, drain(supplied.iterator()));
        assertEquals(list, drain(new IterableWrapper((sequences.StreamIterable) list::iterator, 1).iterator()));
        // Kind 0 expects a supplier, so a plain List fails with ClassCastException once iterator()
        // is called.
        assertThrows(ClassCastException.class, () -> new IterableWrapper(list, 0).iterator());
    }

    @Test
    public void sourceReleasesTheConnectionOnceOnTheLastReference() throws Exception {
        int[] closes = {0};
        ConnectionPool pool = new ConnectionPool();
        Connection connection = new Connection();
        pool.connections.add(connection);
        connection.referenceCount = 2;
        // Two references and two closes: the close action runs each time, yet the connection stays
        // pooled until closeRequested is set below.
        ReferenceCountedSource first = new ReferenceCountedSource(() -> closes[0]++, pool, connection);
        first.close();
        first.close();
        assertEquals(2, closes[0]);
        assertEquals(List.of(connection), pool.connections);
        connection.closeRequested = true;
        new ReferenceCountedSource(() -> closes[0]++, pool, connection).close();
        assertTrue(pool.connections.isEmpty());
    }

    @Test
    public void requestFactoryHandsResponsesToTheRequestHandlers() {
        StringBuilder calls = new StringBuilder();
        PendingRequest request = (PendingRequest) RequestService.DEFAULT.execute("https://a.test", "GET", new params.RequestParams(),
                result -> calls.append(result), response -> calls.append("response:"),
                error -> calls.append(" error"), null);
        // Handlers append in the order they fire: the response handler and then the result for
        // "ok", and only the error handler for the exception.
        RequestService.DEFAULT.dispatch(new ResponseEvent(request, "ok", null));
        RequestService.DEFAULT.dispatch(new ResponseEvent(request, null, new Exception()));
        assertEquals("response:ok error", calls.toString());
        assertThrows(NullPointerException.class, () -> RequestService.DEFAULT.create(null, null, null));
    }
}
