package async;

import android.util.Log;

import context.ExecutionContext;

public final class ExceptionHandler {

    private ExceptionHandler() {
    }

    /** Reports an error a task threw, without rethrowing it. */
    public static void handle(ExecutionContext context, Throwable error) {
        Log.e("ExceptionHandler", "Task failed", error);
    }
}
