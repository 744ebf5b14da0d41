package widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardLayoutHelper helper;

    public KeyboardLayoutListener(KeyboardLayoutHelper helper) {
        this.helper = helper;
    }

    // When the visible height changes, the content gets the height the keyboard leaves free, and
    // fills its parent again once the keyboard (more than a quarter of the window) is gone.
    @Override
    public void onGlobalLayout() {
        View decorView = helper.activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int usableHeight = frame.bottom - frame.top;
        if (usableHeight != helper.usableHeight) {
            int fullHeight = decorView.getHeight();
            helper.layoutParams.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
            helper.contentView.requestLayout();
            helper.usableHeight = usableHeight;
        }
    }
}
