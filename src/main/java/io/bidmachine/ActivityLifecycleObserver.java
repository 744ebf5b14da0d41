/*
 * Keeps the foreground activity recorded and ties the session to activity visibility: starting or
 * resuming an activity records it as the top activity, and resuming or pausing one posts a session
 * resume or pause to a background thread. Only the started, resumed and paused callbacks do
 * anything. Every step swallows any Throwable, so a failure here never reaches the host app's
 * lifecycle dispatch.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Utils;

final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    ActivityLifecycleObserver() {
    }

    /**
     * Runs on a background thread, posted from onActivityResumed; failures are dropped so the
     * background task ends quietly.
     */
    static void resumeSession() {
        try {
            SessionManager.get().resume();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs on a background thread, posted from onActivityPaused, and drops failures in the same
     * way as resumeSession.
     */
    static void pauseSession() {
        try {
            SessionManager.get().pause();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            // Started and resumed both record the activity, so the top activity is known before it
            // gains focus.
            ActivityTracker.setTopActivity(activity);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            ActivityTracker.setTopActivity(activity);
            // The session work is posted rather than run inline, which keeps SessionManager calls
            // off the thread that delivers lifecycle callbacks.
            Utils.onBackgroundThread(ActivityLifecycleObserver::resumeSession);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            Utils.onBackgroundThread(ActivityLifecycleObserver::pauseSession);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
