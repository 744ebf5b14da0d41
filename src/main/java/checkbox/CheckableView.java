/*
 * A CheckBox whose setOnCheckedChangeListener adapts a toggle listener, passing it only the new
 * checked state and dropping the button.
 */
package checkbox;

import android.content.Context;
import android.widget.CheckBox;

public class CheckableView extends CheckBox {
    public CheckableView(Context context) {
        super(context);
    }

    public void setOnCheckedChangeListener(toggle.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener((button, checked) -> listener.onCheckedChanged(checked));
    }
}
