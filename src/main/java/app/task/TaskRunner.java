package app.task;

import com.smaato.sdk.core.remoteconfig.global.e;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Runs scheduled tasks in time order. One worker, a TaskRunnable of kind 0, runs on the executor in
 * backend.c while tasks are queued.
 */
public final class TaskRunner {

    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    public final e backend;
    private final ArrayList<AbstractTask> queue = new ArrayList<>();
    private boolean workerRunning;

    public TaskRunner(e backend) {
        this.backend = backend;
    }

    /** Queues the task at its nextRunNanos; the caller holds this runner's monitor. */
    void enqueue(AbstractTask task) {
        int i = 0;
        while (i < queue.size() && queue.get(i).getNextRunNanos() <= task.getNextRunNanos()) {
            i++;
        }
        queue.add(i, task);
        if (workerRunning) {
            notify();
        } else {
            workerRunning = true;
            ((ThreadPoolExecutor) backend.c).execute(new TaskRunnable(this, 0));
        }
    }

    /** Waits for the first task to fall due and takes it; null ends the worker when none is left. */
    public AbstractTask nextTask() {
        while (!queue.isEmpty()) {
            AbstractTask task = queue.get(0);
            long waitNanos = task.getNextRunNanos() - System.nanoTime();
            if (waitNanos <= 0) {
                return queue.remove(0);
            }
            try {
                wait(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
            } catch (InterruptedException ex) {
                break;
            }
        }
        workerRunning = false;
        return null;
    }

    /** Runs the task once; a delay of 0 or more schedules it again after that many nanoseconds. */
    public static void runTask(TaskRunner runner, AbstractTask task) {
        long delayNanos = task.nextDelay();
        if (delayNanos >= 0) {
            synchronized (runner) {
                task.setNextRunNanos(System.nanoTime() + delayNanos);
                runner.enqueue(task);
            }
        }
    }
}
