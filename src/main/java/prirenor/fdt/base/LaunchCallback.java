package prirenor.fdt.base;

import android.app.ProgressDialog;
import android.content.Intent;

import callback.Callback;

import game.GameUtil;

public final class LaunchCallback implements Callback {

    public final LauncherActivity activity;
    public final boolean needInitSdk;
    public final ProgressDialog progressDialog;

    public LaunchCallback(LauncherActivity launcherActivity, boolean z, ProgressDialog progressDialog) {
        this.activity = launcherActivity;
        this.needInitSdk = z;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(Object obj) {
        LauncherActivity launcherActivity = this.activity;
        boolean needInit = this.needInitSdk;
        if (obj == null) {
            launcherActivity.getClass();
            Intent intent = new Intent(launcherActivity, (Class<?>) GameActivity.class);
            intent.putExtra("isNeedInitSdk", false);
            launcherActivity.startActivity(intent);
            launcherActivity.finishAndRemoveTask();
        } else if (GameUtil.useSecondActivity) {
            launcherActivity.getClass();
            Intent intent2 = new Intent(launcherActivity, (Class<?>) GameActivity2.class);
            intent2.putExtra("isNeedInitSdk", needInit);
            launcherActivity.startActivity(intent2);
            launcherActivity.finishAndRemoveTask();
        } else {
            launcherActivity.getClass();
            Intent intent3 = new Intent(launcherActivity, (Class<?>) GameActivity.class);
            intent3.putExtra("isNeedInitSdk", needInit);
            launcherActivity.startActivity(intent3);
            launcherActivity.finishAndRemoveTask();
        }
        this.progressDialog.dismiss();
    }
}
