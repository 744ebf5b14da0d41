/*
 * Holds one immutable string id, set at construction.
 */
package view;

public class DivDataTag {
    public final String id;

    public DivDataTag(String id) {
        this.id = id;
    }
}
