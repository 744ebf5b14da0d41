/*
 * A Field that holds its value directly, with a flag saying whether it is overridable.
 */
package field;

public class ValueField implements Field {
    public final Object value;
    public final boolean overridable;

    public ValueField(Object value, boolean overridable) {
        this.value = value;
        this.overridable = overridable;
    }
}
