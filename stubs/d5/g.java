// Stand-in for an obfuscated database access class (Yandex Div storage): b is its open helper, l(db) hands an opened database on.
package d5;

import android.database.sqlite.SQLiteDatabase;

public class g {
    public final Object b;

    public g(Object b) {
        this.b = b;
    }

    public Object l(SQLiteDatabase database) {
        return database;
    }
}
