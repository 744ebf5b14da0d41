package pager;

/**
 * The pager whose page is switched and the opener that opens a tab item's handle.
 */
public class IteratorWrapper {
    public final Pager viewPager;
    public final ResourceOpener resourceOpener;

    public IteratorWrapper(Pager viewPager, ResourceOpener resourceOpener) {
        this.viewPager = viewPager;
        this.resourceOpener = resourceOpener;
    }

    public interface Pager {
        void setCurrentItem(int position);
    }

    public interface ResourceOpener {
        void open(String handle);
    }
}
