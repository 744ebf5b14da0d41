package ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback on a view (kind 2): shrunk while held. The view takes the whole gesture, so the
 * game under it gets none of it.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public final int kind;

    public ButtonTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        float scale = action == MotionEvent.ACTION_DOWN ? 0.9f : 1f;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        return true;
    }
}
