/*
 * On a schema upgrade, runs the one Migration registered for the exact (old, new) version pair.
 */
package storage;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;

public class UpgradeCallback {
    private final DivStorage storage;

    public UpgradeCallback(DivStorage storage) {
        this.storage = storage;
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Migration migration = storage.migrations.get(new Pair<>(oldVersion, newVersion));
        // Migrations are not chained: upgrading from 1 to 3 needs a (1, 3) entry, or this throws.
        if (migration == null) {
            throw new IllegalStateException("No migration from " + oldVersion + " to " + newVersion);
        }
        migration.migrate(db);
    }
}
