/*
 * Wraps a named integer, held as a long, in a StoredValue subclass.
 */
package values;

import stored.StoredValue;

public class IntegerStoredValue extends StoredValue {
    public IntegerStoredValue(String name, long value) {
        super(name, value);
    }
}
