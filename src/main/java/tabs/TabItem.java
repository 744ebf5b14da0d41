/*
 * Pairs an item with an immutable Content holding one handle string; both fields are set once, in
 * the constructors.
 */
package tabs;

public class TabItem {
    public final Content content;

    public TabItem(Content content) {
        this.content = content;
    }

    public static class Content {
        public final String handle;

        public Content(String handle) {
            this.handle = handle;
        }
    }
}
