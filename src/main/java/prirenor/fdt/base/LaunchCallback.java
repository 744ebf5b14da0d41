/*
 * Decides which game activity to start once the launcher's asynchronous work reports back, then
 * closes the launcher task and dismisses its progress dialog. A null result starts GameActivity
 * with isNeedInitSdk forced to false. A non-null result starts GameActivity2 when
 * GameUtil.useSecondActivity is set, and GameActivity otherwise, passing the needInitSdk value
 * given at construction.
 */
package prirenor.fdt.base;

import android.app.ProgressDialog;
import android.content.Intent;

import callback.Callback;

import game.GameUtil;

public final class LaunchCallback implements Callback {

    public final LauncherActivity activity;
    public final boolean needInitSdk;
    public final ProgressDialog progressDialog;

    public LaunchCallback(LauncherActivity launcherActivity, boolean needInitSdk, ProgressDialog progressDialog) {
        this.activity = launcherActivity;
        this.needInitSdk = needInitSdk;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj == null) {
            Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("isNeedInitSdk", false);
            activity.startActivity(intent);
            activity.finishAndRemoveTask();
        } else if (GameUtil.useSecondActivity) {
            Intent intent = new Intent(activity, GameActivity2.class);
            intent.putExtra("isNeedInitSdk", needInitSdk);
            activity.startActivity(intent);
            activity.finishAndRemoveTask();
        } else {
            Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("isNeedInitSdk", needInitSdk);
            activity.startActivity(intent);
            activity.finishAndRemoveTask();
        }
        // Dismissal comes after finishAndRemoveTask in every branch, so the dialog closes
        // whichever activity was chosen.
        this.progressDialog.dismiss();
    }
}
