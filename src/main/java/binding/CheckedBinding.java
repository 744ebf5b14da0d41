/*
 * Sets a checked value and registers a listener for checked-state changes.
 */
package binding;

import toggle.OnCheckedChangeListener;

public interface CheckedBinding {
    void setCheckedValue(Object value);

    void setCheckedListener(OnCheckedChangeListener listener);
}
