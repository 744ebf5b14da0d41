package prirenor.fdt.base;

import android.view.View;

import com.smaato.sdk.core.remoteconfig.global.e;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import widget.ListDialog;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity target;

    public ButtonClickListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((GameActivity) target).CloseGame(true);
                return;
            default:
                final ListDialog dialog = new ListDialog(target, R.style.ListDialog);
                BaseActivity baseActivity = this.target;
                dialog.items = new ArrayList<>();
                dialog.activityRef = new WeakReference<>(baseActivity);
                final int i = 21;
                dialog.listener = new e(this, i);
                dialog.show();
                return;
        }
    }
}
