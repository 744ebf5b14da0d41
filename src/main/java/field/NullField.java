/*
 * A Field with no value; the two constants differ only in whether a card may override it.
 */
package field;

public enum NullField implements Field {
    OVERRIDABLE, NOT_OVERRIDABLE
}
