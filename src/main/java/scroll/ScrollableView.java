/*
 * Reports whether the view is scrolling at the moment of the call.
 */
package scroll;

public interface ScrollableView {
    boolean isScrolling();
}
