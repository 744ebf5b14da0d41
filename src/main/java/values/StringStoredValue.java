/*
 * Wraps a named plain string value in a StoredValue subclass.
 */
package values;

import stored.StoredValue;

public class StringStoredValue extends StoredValue {
    public StringStoredValue(String name, String value) {
        super(name, value);
    }
}
