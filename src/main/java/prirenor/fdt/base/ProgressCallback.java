package prirenor.fdt.base;

import android.app.ProgressDialog;

import callback.Callback;

import task.DelayedTask;

public final class ProgressCallback implements Callback {

    public final LauncherActivity activity;
    public final ProgressDialog progressDialog;

    public ProgressCallback(LauncherActivity launcherActivity, ProgressDialog progressDialog) {
        this.activity = launcherActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(Object obj) {
        activity.runOnUiThread(new DelayedTask(this, 12));
    }
}
