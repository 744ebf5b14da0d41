package prirenor.fdt.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import app.game.LaunchJob;
import app.util.Util;

import com.alibaba.fastjson.JSONObject;

import prirenor.fdt.kk.model.AppSettings;

/**
 * The launch screen. It loads the settings first, then, until the user agreement is accepted, asks
 * for it: accepting records it and runs the launch job, declining goes on through ProgressCallback.
 * Once accepted, the launch job runs at once.
 */
public class LauncherActivity extends Activity {
    // The settings loaded at the start; null when they could not be read.
    public JSONObject config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = LaunchJob.loadConfig(this);
        ProgressDialog progressDialog = ProgressDialog.show(this, "", "");
        if (AppSettings.getInstance().isConfirmUserAgreement()) {
            Util.execute(new LaunchJob(this, true, progressDialog));
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.agreement_title)
                .setMessage(R.string.agreement_message)
                .setCancelable(false)
                .setPositiveButton(R.string.agreement_accept, (dialog, which) -> {
                    AppSettings.getInstance().setConfirmUserAgreement(true);
                    Util.execute(new LaunchJob(this, true, progressDialog));
                })
                .setNegativeButton(R.string.agreement_decline, (dialog, which) -> new ProgressCallback(this, progressDialog).onResult(Boolean.FALSE))
                .show();
    }
}
