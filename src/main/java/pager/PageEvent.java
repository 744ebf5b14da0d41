/*
 * Carries a page position to tab and page listeners.
 */
package pager;

public class PageEvent {
    public final int position;

    public PageEvent(int position) {
        this.position = position;
    }
}
