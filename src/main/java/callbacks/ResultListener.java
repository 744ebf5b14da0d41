/*
 * Receives parsed config data on success, or an Exception on failure.
 */
package callbacks;

public interface ResultListener {
    void parseDynamicConfig(Object data);

    void onError(Exception e);
}
