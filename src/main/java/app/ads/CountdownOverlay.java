/*
 * Draws a large white number centred over the activity held by the ad manager's full-screen
 * controller. All view work is posted to the main looper. start() creates and adds the text view
 * on first use, resets the count and runs the first tick at once. Each tick then reposts itself
 * one second later until the count runs out.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdManager;

/**
 * Countdown shown over the screen of the full-screen ads after one closes. start() may be called
 * from any thread; the overlay counts down from 3 once a second and removes itself at 0.
 */
public final class CountdownOverlay implements Runnable {
    private static CountdownOverlay instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public TextView view;
    public int seconds;

    public static synchronized CountdownOverlay getInstance() {
        if (instance == null) {
            instance = new CountdownOverlay();
        }
        return instance;
    }

    public void start() {
        handler.post(() -> {
            Activity activity = (Activity) AdManager.getInstance().adProxy.activityRef.get();
            // Reuses the view while an earlier countdown is still on screen.
            if (view == null) {
                view = new TextView(activity);
                view.setTextColor(Color.WHITE);
                view.setTextSize(32);
                activity.addContentView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            seconds = 3;
            // Drops a tick still pending from an earlier start, so a restart never runs two chains
            // that would count twice a second.
            handler.removeCallbacks(this);
            run();
        });
    }

    @Override
    public void run() {
        if (seconds == 0) {
            ((ViewGroup) view.getParent()).removeView(view);
            // Cleared so the next start builds and adds a fresh view.
            view = null;
            return;
        }
        // Post-decrement shows the current value, then lowers it: from 3 the screen reads 3, 2, 1,
        // and the fourth run, 3 seconds after start, removes the view.
        view.setText(String.valueOf(seconds--));
        handler.postDelayed(this, 1000);
    }
}
