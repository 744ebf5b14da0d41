/*
 * An SQLiteOpenHelper that hands table creation and schema upgrades to callbacks supplied by the
 * caller.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import storage.CreateCallback;
import storage.UpgradeCallback;

// The storage database at schema version 3.
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private final CreateCallback onCreate;
    private final UpgradeCallback onUpgrade;

    public DatabaseOpenHelper(Context context, String name, CreateCallback onCreate, UpgradeCallback onUpgrade) {
        // The null cursor factory selects the default cursors. An existing file at version 1 or 2
        // leads to onUpgrade(db, old, 3).
        super(context, name, null, 3);
        this.onCreate = onCreate;
        this.onUpgrade = onUpgrade;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file is new, inside its open
        // transaction.
        onCreate.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade.onUpgrade(db, oldVersion, newVersion);
    }
}
