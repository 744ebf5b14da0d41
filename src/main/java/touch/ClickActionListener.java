package touch;

import android.view.MotionEvent;
import android.view.View;

import prirenor.fdt.base.BaseActivity;

/**
 * Press feedback on a button (kind 2): dimmed while held. The touch is not consumed, so the
 * button's click still fires.
 */
public final class ClickActionListener implements View.OnTouchListener {
    public final BaseActivity activity;
    public final int kind;

    public ClickActionListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        return false;
    }
}
