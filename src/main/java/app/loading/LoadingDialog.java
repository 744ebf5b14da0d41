/*
 * A horizontal bar from 0 to 100. It also holds its activity weakly and keeps the game id.
 */
package app.loading;

import android.app.Activity;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * Download dialog of a game package; shows the percent loaded.
 */
public class LoadingDialog extends ProgressDialog {
    public final WeakReference<Activity> activityRef;
    public final String gameId;

    public LoadingDialog(Activity activity, String gameId) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.gameId = gameId;
        setProgressStyle(STYLE_HORIZONTAL);
        // With a max of 100, progress values are percents; for example, 40 fills 40% of the bar.
        setMax(100);
    }
}
