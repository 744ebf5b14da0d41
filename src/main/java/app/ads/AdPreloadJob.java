package app.ads;

import android.util.Log;

import app.task.TaskRunnable;

/**
 * Background half of a kind 4 preload; the UI half asks the ad helper to preload.
 */
public final class AdPreloadJob implements Runnable {
    public final TaskRunnable task;

    public AdPreloadJob(TaskRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Log.d("AdLogic", "preload after load of " + ((LoadCallback) task.getTarget()).target);
    }
}
