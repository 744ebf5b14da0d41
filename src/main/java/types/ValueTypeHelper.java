/*
 * Exposes getJson and a test for whether a value is a JSON object.
 */
package types;

public interface ValueTypeHelper {
    Object getJson();

    boolean isJsonObject(Object value);
}
