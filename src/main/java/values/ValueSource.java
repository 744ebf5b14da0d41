/*
 * Lets callers read values by position, within the bound that size() gives.
 */
package values;

/** Indexed values. */
public interface ValueSource {
    int size();

    Object get(int index);
}
