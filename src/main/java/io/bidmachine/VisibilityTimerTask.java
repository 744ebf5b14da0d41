/*
 * A delayed task that, once its delay passes, reports a visibility-tracker impression to the
 * fullscreen ad's process callback.
 */
package io.bidmachine;

final class VisibilityTimerTask extends DelayedTask {

    final FullScreenAdObject fullScreenAdObject;

    VisibilityTimerTask(FullScreenAdObject fullScreenAdObject) {
        this.fullScreenAdObject = fullScreenAdObject;
    }

    @Override
    public void onTracked() {
        // The callback is looked up when the timer fires, not when the task is created.
        fullScreenAdObject.getProcessCallback().processVisibilityTrackerImpression();
    }
}
