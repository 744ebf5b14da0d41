/*
 * Wraps a named common.Color value in a StoredValue subclass.
 */
package values;

import stored.StoredValue;

public class ColorStoredValue extends StoredValue {
    public ColorStoredValue(String name, common.Color value) {
        super(name, value);
    }
}
