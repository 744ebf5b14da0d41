/*
 * Static helpers that start a job on a fresh thread, log task events at FINE through TaskRunner's
 * logger, render nanoseconds as a short text, and write Android warnings tagged with the caller's
 * simple class name.
 */
package app.util;

import android.util.Log;

import app.task.AbstractTask;
import app.task.TaskOwner;
import app.task.TaskRunner;

public final class Util {

    private Util() {
    }

    /** Runs the job on a new background thread. */
    public static void execute(Runnable job) {
        new Thread(job, "Util.execute").start();
    }

    public static void logTask(AbstractTask task, TaskOwner owner, String message) {
        // %-22s pads the message on the right to 22 characters, so the task descriptions line up.
        TaskRunner.logger.fine(owner + " " + String.format("%-22s", message) + ": " + task);
    }

    public static String formatDuration(long nanos) {
        // Each unit is truncated. For example, 1,500,000 ns gives "1 ms" and 999 ns gives "0 µs".
        if (nanos < 1_000_000L) {
            return nanos / 1_000L + " µs";
        }
        if (nanos < 1_000_000_000L) {
            return nanos / 1_000_000L + " ms";
        }
        return nanos / 1_000_000_000L + " s";
    }

    public static void warn(Object source, String format, Object... args) {
        Log.w(source.getClass().getSimpleName(), String.format(format, args));
    }
}
