// Stand-in for BidMachine's core logger.
package io.bidmachine.core;

import android.util.Log;

public class Logger {
    public static void w(Throwable throwable) {
        Log.w("BidMachine", throwable);
    }
}
