package storage;

import android.database.sqlite.SQLiteDatabase;

// Schema 2 to 3: adds the raw_json table.
public class Migration {
    public void migrate(SQLiteDatabase db) {
        db.execSQL(CreateCallback.CREATE_RAW_JSON);
    }
}
