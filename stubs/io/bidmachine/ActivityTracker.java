// Stand-in for BidMachine's activity tracker: the current top activity, held weakly.
package io.bidmachine;

import android.app.Activity;

import java.lang.ref.WeakReference;

class ActivityTracker {

    static WeakReference<Activity> topActivity = new WeakReference<>(null);

    static void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }
}
