/*
 * Declares a callback that takes one boolean checked state.
 */
package toggle;

public interface OnCheckedChangeListener {
    void onCheckedChanged(boolean checked);
}
