/*
 * A Function0 that hands out the storage's writable database each time it is invoked. The kind
 * argument is not stored.
 */
package lambdas;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function0;
import storage.DivStorage;

// Kind 4: gives the storage's writable database.
public class StorageLambda implements Function0<SQLiteDatabase> {
    private final DivStorage storage;

    public StorageLambda(DivStorage storage, int kind) {
        this.storage = storage;
    }

    @Override
    public SQLiteDatabase invoke() {
        // Nothing is cached here: every invoke asks storage.databaseHelper for its writable
        // database again.
        return storage.databaseHelper.getWritableDatabase();
    }
}
