/*
 * Immutable holder of a single name string, set by the constructor.
 */
package entries;

public class ConnectionEntry {
    public final String name;

    public ConnectionEntry(String name) {
        this.name = name;
    }
}
