/*
 * Immutable holder of one key object of any type, set once.
 */
package entries;

public class ConnectionGroup {
    public final Object key;

    public ConnectionGroup(Object key) {
        this.key = key;
    }
}
