package app.loading;

import android.app.Activity;
import android.widget.Toast;

import game.GameUtil;

import prirenor.fdt.base.R;

/**
 * Told when a game package has been unpacked. Kind 0: the game is ready to run, so it becomes the
 * current game; a failed unpack shows the load-failed toast.
 */
public final class GameLoadCallback {
    public final LoadingDialog dialog;
    public final GameUtil gameUtil;
    public final String gameId;
    public final int kind;

    public GameLoadCallback(LoadingDialog dialog, GameUtil gameUtil, String gameId, int kind) {
        this.dialog = dialog;
        this.gameUtil = gameUtil;
        this.gameId = gameId;
        this.kind = kind;
    }

    public void onUnzipped(boolean unzipped) {
        if (kind == 0) {
            dialog.dismiss();
            if (unzipped) {
                gameUtil.gameId = gameId;
            } else {
                Activity activity = dialog.activityRef.get();
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.load_failed), Toast.LENGTH_LONG).show();
            }
        }
    }
}
