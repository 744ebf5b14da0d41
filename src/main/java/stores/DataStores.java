/*
 * A process-wide map, empty at first, from each id to that id's DataStore of JSON objects.
 */
package stores;

import androidx.datastore.core.DataStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataStores {
    // One DataStore per id.
    public static final Map<String, DataStore<JSONObject>> stores = new HashMap<>();
}
