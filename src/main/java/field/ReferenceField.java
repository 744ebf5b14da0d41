/*
 * A Field that refers to another value by its reference string, with a flag saying whether it is
 * overridable.
 */
package field;

public class ReferenceField implements Field {
    public final boolean overridable;
    public final String reference;

    public ReferenceField(boolean overridable, String reference) {
        this.overridable = overridable;
        this.reference = reference;
    }
}
