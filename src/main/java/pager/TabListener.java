/*
 * Receives a page event naming the position to select.
 */
package pager;

public interface TabListener {
    void selectPage(PageEvent event);
}
