/*
 * Wraps a named double value in a StoredValue subclass.
 */
package values;

import stored.StoredValue;

public class DoubleStoredValue extends StoredValue {
    public DoubleStoredValue(String name, double value) {
        super(name, value);
    }
}
