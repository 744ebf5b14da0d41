/*
 * Creates the two download tables: one row per download with its url, path, status, bytes so far
 * and total, and one row per connection of a download with its start, current and end offsets.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadOpenHelper extends SQLiteOpenHelper {

    public DownloadOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite uses declared types only for affinity, so the TINYINT widths put no limit on
        // values; a new row counts one connection unless given another.
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownloader( _id INTEGER PRIMARY KEY, url VARCHAR, path VARCHAR,"
                + " status TINYINT(7), sofar INTEGER, total INTEGER, errMsg VARCHAR, etag VARCHAR,"
                + " pathAsDirectory TINYINT(1) DEFAULT 0, filename VARCHAR, connectionCount INTEGER DEFAULT 1)");
        // The composite key means a plain insert of a second row with the same id and index fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownloaderConnection( id INTEGER, connectionIndex INTEGER,"
                + " startOffset INTEGER, currentOffset INTEGER, endOffset INTEGER, PRIMARY KEY ( id, connectionIndex ))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a table that is missing is made; existing rows stay.
        onCreate(db);
    }
}
