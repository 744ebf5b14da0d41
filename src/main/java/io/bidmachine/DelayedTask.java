/*
 * A runnable that fires onTracked once, after a delay on a background thread. Cancelling removes
 * the scheduled instance itself.
 */
package io.bidmachine;

import io.bidmachine.core.Utils;

abstract class DelayedTask implements Runnable {

    DelayedTask() {
    }

    public abstract void onTracked();

    public void start(long timeOut) {
        // The instance itself is scheduled, so cancel can find and remove the same task.
        Utils.onBackgroundThread(this, timeOut);
    }

    public void cancel() {
        Utils.cancelBackgroundThreadTask(this);
    }

    @Override
    public void run() {
        onTracked();
    }
}
