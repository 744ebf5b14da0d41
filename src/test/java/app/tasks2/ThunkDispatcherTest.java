/*
 * Checks that ThunkDispatcher, given a context object and an id, computes a different value for
 * each id and that invoke returns it. Every id is exercised once, from reading a certificate list
 * to opening a database. The entries that some ids add to a shared list show that the wrapped
 * callbacks actually ran. The database test follows a single open through the helper's open count,
 * its stored database and the set of threads it records.
 */
package app.tasks2;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThunkDispatcherTest {

    /**
     * A new dispatcher is built for every call, so no state carries over from one id to the next.
     */
    private static Object run(Object context, int id) {
        return new ThunkDispatcher(context, id).invoke();
    }

    @Test
    public void eachIdReturnsWhatItComputes() throws Exception {
        // A parsed X.509 certificate that serves only as a value, so the test can check that id 0
        // returns the connection's certificate list unchanged.
        Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(
                "MIIBADCBqAIBATAKBggqhkjOPQQDAjAMMQowCAYDVQQDDAF0MCAXDTI2MTIxNjE5MzkyNFoYDzIxMjYxMTIyMTkzOTI0WjAMMQowCAYDVQQDDAF0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEA9rvAhUeSPtaF94luvTIOQpn7nbRYB3WruYBP94ObUGIntmj1R6smAyZV+uvejSgmmFUUKIvTdoMp2kZanm8JjAKBggqhkjOPQQDAgNHADBEAiA+bHAib1y9S7LhcrsSDtv5T+GzzVVkbQKwzMtAhonfNwIgLOqBK5WsDT/kxNYBToV9aD6z2nQRK6FNceWai8FGFgM=")));
        D4.m connection = new D4.m();
        connection.e = new D4.l(List.of(cert));
        assertEquals(List.of(cert), run(connection, 0));
        // Ids 1 and 2 return iterators over an array and over a list respectively.
        assertEquals("x", ((Iterator<?>) run(new Object[]{"x"}, 1)).next());
        assertEquals("y", ((Iterator<?>) run(List.of("y"), 2)).next());
        assertEquals("r", ((F1.b) run(new F1.a_2("r"), 3)).a);
        List<Object> got = new ArrayList<>();
        run((H1.i_2) () -> got.add("c"), 5);
        // Id 6 joins the three parts with "#", and an empty middle part is skipped, as the next
        // line shows with "x#y".
        assertEquals("x#q#y", run(new J1.l("x", "q", "y"), 6));
        assertEquals("x#y", run(new J1.l("x", "", "y"), 6));
        // Id 7 ignores its context and returns an MD5 message digest.
        assertEquals("MD5", ((java.security.MessageDigest) run(null, 7)).getAlgorithm());
        Q1.z view = new Q1.z();
        // Id 8 returns null while the view has no recycler view. Once a recycler is set, id 8
        // builds a helper that holds the recycler and the view, and it also changes the recycler's
        // focusability.
        assertNull(run(view, 8));
        view.recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        Q1.y_2 helper = (Q1.y_2) run(view, 8);
        assertSame(view.recyclerView, helper.a);
        assertSame(view, helper.b);
        assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, view.recyclerView.getDescendantFocusability());
        assertSame(got, run(got, 9));
        // 86,400,000 ms is one day after the epoch, so the UTC calendar returned by id 10 is on
        // day 2 of the month.
        Calendar calendar = (Calendar) run(new f2.b(86_400_000L), 10);
        assertEquals(2, calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals("UTC", calendar.getTimeZone().getID());
        o4.b descriptor = (o4.b) run(new m4.e("module"), 11);
        assertEquals("kotlinx.serialization.Polymorphic", descriptor.a.a);
        assertSame(o4.c_2.d, descriptor.a.b);
        assertEquals("module", descriptor.b);
        assertEquals(Set.of("type", "value"), run(new o4.h(new String[]{"type", "value"}), 12));
        // The runnable that id 13 wraps runs during the call, which is why "x" follows the "c"
        // that id 5 added earlier.
        assertEquals(z1.b.class, run(new q1.g(() -> got.add("x")), 13).getClass());
        assertEquals(List.of("c", "x"), got);
        w1.d spacer = new w1.d();
        assertSame(spacer, ((v1.d) run(spacer, 14)).a);
        // Id 99 has no case of its own, so it calls the context as a supplier and returns the
        // value held in the result.
        assertEquals("v", run((N2.a_2) () -> new F2.l("v"), 99));
    }

    @Test
    public void storageOpenCountsTheOpenAndRecordsTheThread() throws Exception {
        SQLiteOpenHelper open = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "t", null, 1) {
            @Override public void onCreate(SQLiteDatabase d) { }
            @Override public void onUpgrade(SQLiteDatabase d, int o, int n) { }
        };
        H2.c_2 helper = new H2.c_2(open);
        // Id 4 opens the database through the helper, so the open count becomes 1, the helper
        // keeps that database and the set of threads holds just the caller.
        SQLiteDatabase db = (SQLiteDatabase) run(new F2.k(new d5.g(helper)), 4);
        assertTrue(db.isOpen());
        assertEquals(1, helper.f);
        assertSame(db, helper.g);
        assertEquals(List.of(Thread.currentThread()), List.copyOf(helper.e));
    }
}
