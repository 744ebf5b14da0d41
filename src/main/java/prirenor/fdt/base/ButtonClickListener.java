/*
 * Click handler whose behaviour is fixed by an integer mode chosen at construction: mode 0 closes
 * the game through the target activity, and any other mode opens a list dialog bound to the same
 * activity.
 */
package prirenor.fdt.base;

import android.view.View;

import com.smaato.sdk.core.remoteconfig.global.e;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import widget.ListDialog;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity target;

    public ButtonClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 assumes the target is a GameActivity; the cast throws ClassCastException for
            // any other BaseActivity.
            case 0:
                ((GameActivity) target).CloseGame(true);
                return;
            default:
                final ListDialog dialog = new ListDialog(target, R.style.ListDialog);
                // The dialog starts with an empty item list and holds the activity only through a
                // weak reference.
                dialog.items = new ArrayList<>();
                dialog.activityRef = new WeakReference<>(target);
                dialog.listener = new e(this, 21);
                dialog.show();
                return;
        }
    }
}
