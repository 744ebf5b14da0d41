package app.task;

/**
 * The named queue tasks are scheduled through; its name labels their log lines.
 */
public final class TaskOwner {

    public final TaskRunner runner;
    public final String name;

    public TaskOwner(TaskRunner runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    public void schedule(AbstractTask task, long delayNanos) {
        synchronized (runner) {
            task.setCallback(this);
            task.setNextRunNanos(System.nanoTime() + delayNanos);
            runner.enqueue(task);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
