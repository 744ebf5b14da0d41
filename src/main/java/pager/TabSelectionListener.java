/*
 * Told which item position was selected, through a page event.
 */
package pager;

public interface TabSelectionListener {
    void onSelectItem(PageEvent event);
}
