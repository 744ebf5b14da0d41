/*
 * Turns a list of RawJson records into storage statements. The constructor keeps only the records
 * and ignores the kind and the executor holder.
 */
package callbacks;

import android.content.ContentValues;

import java.util.List;

import holder.ValueHolder;
import rawjson.RawJson;
import statements.StorageStatement;

// Kind 1: adds one statement per record that inserts or replaces it in the raw_json table.
public class StatementsLambda {
    private final List<RawJson> records;

    public StatementsLambda(int kind, ValueHolder executorHolder, List<RawJson> records) {
        this.records = records;
    }

    public void invoke(List<StorageStatement> statements) {
        for (RawJson record : records) {
            // Each lambda captures its record and writes only when the statement is later executed
            // against a database; nothing is written here.
            statements.add(db -> {
                ContentValues values = new ContentValues();
                values.put("raw_json_id", record.getId());
                // The data is stored as its toString text.
                values.put("raw_json_data", record.getData().toString());
                // replaceOrThrow overwrites any row that has the same key and throws on an SQLite
                // error instead of returning -1.
                db.replaceOrThrow("raw_json", null, values);
            });
        }
    }
}
