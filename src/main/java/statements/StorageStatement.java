/*
 * One action run against an open SQLite database.
 */
package statements;

import android.database.sqlite.SQLiteDatabase;

public interface StorageStatement {
    void execute(SQLiteDatabase db);
}
