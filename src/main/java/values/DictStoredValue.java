/*
 * Wraps a named JSONObject dictionary value in a StoredValue subclass.
 */
package values;

import stored.StoredValue;

public class DictStoredValue extends StoredValue {
    public DictStoredValue(String name, org.json.JSONObject value) {
        super(name, value);
    }
}
