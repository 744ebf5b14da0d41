/*
 * A completion handler with two roles chosen by kind. Kind 0 wraps an AdController2 and reacts
 * only to the argument-free complete, by posting a TaskRunnable to the UI thread. Any other kind
 * wraps a LoadingDialog, forwards download progress to it, and handles the finished file. A
 * finished download is unpacked from the cache into the app's games folder by UnzipTask, and
 * GameLoadCallback receives the outcome. A null result instead shows a load-failed toast.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.task.TaskRunnable;

import guzml.ukg.rq.CompletionHandler;

import java.lang.ref.Reference;

import prirenor.fdt.base.BaseActivity;
import prirenor.fdt.base.GameActivity;
import prirenor.fdt.base.R;

import app.loading.GameLoadCallback;
import app.loading.LoadingDialog;
import app.unzip.UnzipTask;
import app.ui.AdSwitchManager;
import app.ui.UiTask;
import game.GameUtil;

public final class LoadCallback implements CompletionHandler
{
    public final int kind;
    public final Object target;


    /**
     * target must match kind, an AdController2 for 0 and a LoadingDialog otherwise, or the casts
     * below throw ClassCastException.
     */
    public LoadCallback(Object target,int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void complete() {
        // Other kinds ignore the argument-free completion.
        if(kind == 0){
            AdController2 adLogic = (AdController2) this.target;
            if (adLogic.activityRef != null && adLogic.activityRef.get() != null) {
                ((GameActivity) adLogic.activityRef.get()).runOnUiThread(new TaskRunnable(this, 4));
            }
        }
    }

    @Override
    public void setProgressData(Object data) {
        switch (kind){
            case 0 -> {
            }
            default -> {
                // data is turned into text, parsed as a float and then truncated, so "42.7" sends
                // progress 42; text that is not a number throws NumberFormatException.
                float progress = Float.parseFloat(String.valueOf(data));
                LoadingDialog dialog = (LoadingDialog)  target;
                Activity activity = (Activity) dialog.activityRef.get();
                if (activity != null) {
                    activity.runOnUiThread(new UiTask(dialog, (int) progress, 2));
                }
            }
        }
    }

    @Override
    public void complete(Object data) {
        switch (kind){
            case 0 -> {
            }
            default -> {
                LoadingDialog dialog = (LoadingDialog)  target;
                if (data != null) {
                    // If the activity was collected or is finishing, the file is not unpacked and
                    // no result follows.
                    if (dialog.activityRef.get() instanceof Activity && !((Activity) dialog.activityRef.get()).isFinishing()) {
                        String[] paths = new String[2];
                        String fileName = String.valueOf(data);
                        String gameId = dialog.gameId;
                        Reference activityRef = dialog.activityRef;
                        GameUtil gameUtil = ((BaseActivity) activityRef.get()).getGameUtil();
                        GameLoadCallback loadCallback = new GameLoadCallback(dialog, gameUtil, gameId, 0);
                        AdSwitchManager manager = new AdSwitchManager((Context) activityRef.get(), gameId);
                        // source archive in the cache, target folder for the extracted game
                        paths[0] = manager.toLocalPath("wx://cache/".concat(fileName));
                        // The target folder ends with a slash; for gameId abc it is the files
                        // directory followed by /games/abc/.
                        paths[1] = ((Activity) activityRef.get()).getFilesDir().getPath() + "/games/" + gameId + "/";
                        // prepareGame runs for the same gameId before the unzip starts.
                        manager.prepareGame(gameId);
                        new UnzipTask(loadCallback).execute(paths);
                    }
                } else {
                    Log.e("LoadingDialog", "loadFail : ");
                    Reference activityRef = dialog.activityRef;
                    // The failure toast is skipped while the activity is finishing or once it has
                    // been collected.
                    if (activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
                        String message = ((Activity) activityRef.get()).getResources().getString(R.string.load_failed);
                        Toast.makeText(((Activity) activityRef.get()).getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
