/*
 * Wraps a named JSONArray value in a StoredValue subclass.
 */
package values;

import stored.StoredValue;

public class ArrayStoredValue extends StoredValue {
    public ArrayStoredValue(String name, org.json.JSONArray value) {
        super(name, value);
    }
}
