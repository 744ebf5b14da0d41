/*
 * A zero-argument function whose invoke casts the stored target to a type chosen by kind and
 * derives one value from it. Both fields are set at construction and never change, so an instance
 * runs the same branch on every call. Branches 0 to 14 each return directly; some return Unit or
 * null instead of a computed value.
 */
package app.tasks2

import Q1.y_2
import Q1.z
import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.RecyclerView
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import q4.a0_2

/** Several lambda bodies merged into one class; [kind] selects the one that runs. */
class ThunkDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * If target is not of the type its kind expects, the cast throws ClassCastException instead of
     * returning.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The !! throws NullPointerException when e is null, and every element is cast to
                // X509Certificate, so any other element type fails during map.
                val handshake = (target as D4.m).e!!
                val iterable = handshake.a()
                return iterable.map { it as X509Certificate }
            }
            1 -> {
                return (target as Array<*>).iterator()
            }
            2 -> {
                return (target as Iterable<*>).iterator()
            }
            3 -> {
                val resources = F1.a_2.a(target as F1.a_2)
                return F1.b(resources)
            }
            4 -> {
                val owner = target as F2.k
                val dbAccess = owner.b as d5.g
                val helper = dbAccess.b as H2.c_2
                // Updates to g, f and e happen under the helper's lock so concurrent callers can't
                // interleave them; f is incremented and the current thread recorded on every call.
                val database: SQLiteDatabase = synchronized(helper) {
                    helper.g = helper.a.writableDatabase
                    helper.f++
                    helper.e.add(Thread.currentThread())
                    helper.g!!
                }
                return dbAccess.l(database)
            }
            5 -> {
                (target as H1.i_2).c()
                return Unit
            }
            6 -> {
                val pathItem = target as J1.l
                val query = pathItem.b
                // With a="p", b="q" and c="r" the result is "p#q#r"; with an empty b it is "p#r".
                return "${pathItem.a}${if (query.isNotEmpty()) "#$query" else ""}#${pathItem.c}"
            }
            7 -> {
                // When MD5 is unavailable, the error goes to storage.c's b and null is returned,
                // so callers must handle null.
                return try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    val storage = target as K2.a_2
                    (storage.c as A2.d).b(IllegalStateException("Storage cannot work with templates!", e))
                    null
                }
            }
            8 -> {
                val view = target as z
                val recyclerView = view.recyclerView
                if (recyclerView != null) {
                    // Descendants get focus before the RecyclerView itself; with no recyclerView
                    // the branch returns null.
                    recyclerView.descendantFocusability = RecyclerView.FOCUS_AFTER_DESCENDANTS
                    return y_2(recyclerView, view)
                }
                return null
            }
            9 -> {
                return target
            }
            10 -> {
                val dateTime = target as f2.b
                val calendar = Calendar.getInstance(f2.b.f)
                // The calendar is created with f2.b.f, then set to the instant held in b.
                calendar.timeInMillis = dateTime.b
                return calendar
            }
            11 -> {
                val serializer = target as m4.e
                // The descriptor carries the polymorphic serial name and an empty array of o4.g
                // elements.
                val descriptor = P4.b.j("kotlinx.serialization.Polymorphic", o4.c_2.d, arrayOf<o4.g>(), B4.j(serializer, 22))
                val serializersModuleCollector = serializer.a_5
                return o4.b(descriptor, serializersModuleCollector)
            }
            12 -> {
                val descriptor = target as o4.h
                return a0_2.e(descriptor, descriptor.k_3)
            }
            13 -> {
                (target as q1.g).`getDiv2Component$div_release`().x()
                return z1.b()
            }
            14 -> {
                val spacer = target as w1.d
                return v1.d(spacer, 1)
            }
        }
        // Any kind outside 0..14 falls through to here, so target must then be an N2.a_2.
        return ((target as N2.a_2).get() as F2.l).a
    }
}
