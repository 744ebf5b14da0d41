/*
 * Keeps a tab listener and the tab items keyed by integer position.
 */
package pager;

import android.util.SparseArray;

import tabs.TabItem;

public class PagerHolder {
    public TabListener tabListener;
    public SparseArray<TabItem> tabItems;
}
