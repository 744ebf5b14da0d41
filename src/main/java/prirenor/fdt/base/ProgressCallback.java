/*
 * Launcher callback that ignores the result object and, on any result, posts its work to the
 * activity's UI thread.
 */
package prirenor.fdt.base;

import android.app.ProgressDialog;

import callback.Callback;

import app.task.TaskRunnable;

public final class ProgressCallback implements Callback {

    public final LauncherActivity activity;
    public final ProgressDialog progressDialog;

    public ProgressCallback(LauncherActivity launcherActivity, ProgressDialog progressDialog) {
        this.activity = launcherActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(Object obj) {
        // The posted task is given this callback, so it can reach the activity and progress dialog
        // held here.
        activity.runOnUiThread(new TaskRunnable(this, 12));
    }
}
