/*
 * Creates the raw_json table, with a text id key and non-null text data, when the database is
 * created; Migration runs the same IF NOT EXISTS statement.
 */
package storage;

import android.database.sqlite.SQLiteDatabase;

public class CreateCallback {
    static final String CREATE_RAW_JSON =
            "CREATE TABLE IF NOT EXISTS raw_json (raw_json_id TEXT PRIMARY KEY, raw_json_data TEXT NOT NULL)";

    public CreateCallback(DivStorage storage) {
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_RAW_JSON);
    }
}
