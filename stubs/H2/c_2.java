// Stand-in for an obfuscated ref-counted database helper (Yandex Div storage): g the open database, f the open count, e the threads using it.
package H2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collection;
import java.util.HashSet;

public class c_2 {
    public final SQLiteOpenHelper a;
    public SQLiteDatabase g;
    public int f;
    public final Collection<Thread> e = new HashSet<>();

    public c_2(SQLiteOpenHelper a) {
        this.a = a;
    }
}
