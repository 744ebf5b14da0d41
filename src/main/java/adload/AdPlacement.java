/*
 * Immutable placement object whose only state is its string key.
 */
package adload;

public class AdPlacement {
    public final String key;

    public AdPlacement(String key) {
        this.key = key;
    }
}
