package widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

// Keeps the content above the soft keyboard in a fullscreen window (see KeyboardLayoutListener).
public final class KeyboardLayoutHelper {
    public Activity activity;
    public View contentView;
    public ViewGroup.LayoutParams layoutParams;
    public int usableHeight;
}
