/*
 * Keeps raw JSON records in a map by id alongside the storage, and turns statement failures into
 * StorageExceptions.
 */
package storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rawjson.RawJson;

// Raw JSON records: an in-memory cache in front of the storage's raw_json table.
public class RawJsonRepository {
    public final Map<String, RawJson> cache = new HashMap<>();
    public final DivStorage storage;

    public RawJsonRepository(DivStorage storage) {
        this.storage = storage;
    }

    public static List<StorageException> collectErrors(List<?> failures) {
        List<StorageException> errors = new ArrayList<>();
        // Each failure must be a Throwable, or the cast throws ClassCastException; an empty list
        // gives an empty result.
        for (Object failure : failures) {
            errors.add(new StorageException("Raw json statement failed", (Throwable) failure));
        }
        return errors;
    }
}
