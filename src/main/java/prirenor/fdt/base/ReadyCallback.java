/*
 * On any result, posts ScheduledTask with type 2 to the game activity's UI thread, which runs that
 * task's default branch.
 */
package prirenor.fdt.base;

import callback.Callback;

public final class ReadyCallback implements Callback {

    public final GameActivity activity;

    public ReadyCallback(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onResult(Object obj) {
        activity.runOnUiThread(new ScheduledTask(activity, 2));
    }
}
