// Stand-in for BidMachine's core utils: one serial background thread with delayed posts and cancel.
package io.bidmachine.core;

import android.os.Handler;
import android.os.HandlerThread;

public class Utils {

    public static final Handler backgroundHandler;

    static {
        HandlerThread thread = new HandlerThread("BidMachineBackground");
        thread.setDaemon(true);
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
    }

    public static void onBackgroundThread(Runnable runnable) {
        backgroundHandler.post(runnable);
    }

    public static void onBackgroundThread(Runnable runnable, long delayMs) {
        backgroundHandler.postDelayed(runnable, delayMs);
    }

    public static void cancelBackgroundThreadTask(Runnable runnable) {
        backgroundHandler.removeCallbacks(runnable);
    }
}
