/*
 * Wraps a named boolean value in a StoredValue subclass.
 */
package values;

import stored.StoredValue;

public class BooleanStoredValue extends StoredValue {
    public BooleanStoredValue(String name, boolean value) {
        super(name, value);
    }
}
