/*
 * Wraps a named URL, kept as a plain String, in a StoredValue subclass.
 */
package values;

import stored.StoredValue;

public class UrlStoredValue extends StoredValue {
    public UrlStoredValue(String name, String value) {
        super(name, value);
    }
}
