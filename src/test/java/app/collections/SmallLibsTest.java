package app.collections;

import static org.junit.Assert.*;

import android.view.View;
import android.view.WindowManager;
import app.io.Connection;
import app.io.ConnectionPool;
import app.io.ReferenceCountedSource;
import app.network.RequestService;
import app.ui.font.UiUtils;
import app.viewid.ViewIdRegistry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import listeners.ResponseEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import params.RequestParams;
import request.PendingRequest;
import stream.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SmallLibsTest {

    static List<Object> drain(Iterator iterator) {
        List<Object> items = new ArrayList<>();
        iterator.forEachRemaining(items::add);
        return items;
    }

    @Test
    public void ringAndWrappedIteratorsGiveEachElementOnce() {
        RingIterator ring = new RingIterator(new RingSource(new Object[] {"c", null, "a", "b"}, 2, 3));
        assertTrue(ring.hasNext() && ring.hasNext());
        assertEquals(List.of("a", "b", "c"), drain(ring));
        assertEquals(List.of("b", "c", "a"), drain(new RingIterator(new RingSource(new Object[] {"a", "b", "c"}, 1, 3))));
        assertThrows(NoSuchElementException.class, ring::next);

        List<Object> list = List.of(1, 2);
        IterableWrapper supplied = new IterableWrapper((functions.Supplier) list::iterator, 0);
        assertEquals(list, drain(supplied.iterator()));
        assertEquals(list, drain(supplied.iterator()));
        assertEquals(list, drain(new IterableWrapper((sequences.StreamIterable) list::iterator, 1).iterator()));
        assertEquals(list, drain(new IterableWrapper(new values.ValueSource() {
            public int size() { return 2; }
            public Object get(int index) { return list.get(index); }
        }, 2).iterator()));
        assertThrows(ClassCastException.class, () -> new IterableWrapper(list, 0).iterator());
    }

    @Test
    public void referenceCountedSourceReleasesOnceOnTheLastReference() throws Exception {
        int[] closes = {0};
        DataSource source = () -> closes[0]++;
        ConnectionPool pool = new ConnectionPool();
        Connection connection = new Connection();
        pool.connections.add(connection);
        connection.referenceCount = 2;
        ReferenceCountedSource first = new ReferenceCountedSource(source, pool, connection);
        first.close();
        first.close();
        assertEquals(2, closes[0]);
        assertEquals(1, connection.referenceCount);
        connection.closeRequested = true;
        new ReferenceCountedSource(source, pool, connection).close();
        assertTrue(pool.connections.isEmpty());

        Connection kept = new Connection();
        pool.connections.add(kept);
        kept.referenceCount = 1;
        new ReferenceCountedSource(source, pool, kept).close();
        assertEquals(List.of(kept), pool.connections);
    }

    @Test
    public void requestFactoryHandsResponsesToTheRequestHandlers() {
        StringBuilder calls = new StringBuilder();
        RequestParams params = new RequestParams();
        params.values.add("q");
        PendingRequest request = (PendingRequest) RequestService.DEFAULT.execute("https://a.test", "GET", params,
                result -> calls.append("result:").append(result), response -> calls.append("response "),
                error -> calls.append("error:").append(error.getMessage()), r -> calls.append("made ").append(r.url).append(' '));
        RequestService.DEFAULT.dispatch(new ResponseEvent(request, "ok", null));
        RequestService.DEFAULT.dispatch(new ResponseEvent(request, null, new Exception("down")));
        assertEquals("made https://a.test response result:ok error:down", calls.toString());
        assertEquals(List.of("q"), request.parameters);
        assertThrows(NullPointerException.class, () -> RequestService.DEFAULT.create(null, null, null));
    }

    @Test
    public void smallTypesKeepTheirRules() {
        ViewIdRegistry registry = new ViewIdRegistry(new java.util.HashMap<>());
        int id = registry.idFor("a");
        assertEquals(id, registry.idFor("a"));
        assertNotEquals(id, registry.idFor("b"));
        assertEquals(View.NO_ID, registry.idFor(null));
        assertEquals(id, registry.getValue("a"));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        UiUtils.useCutoutShortEdges(params);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
        UiUtils.useCutoutAlways(params);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, params.layoutInDisplayCutoutMode);
    }
}
