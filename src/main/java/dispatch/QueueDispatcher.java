package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Queued tasks that a worker runs through delegate. */
public class QueueDispatcher {

    public interface Delegate {
        boolean isDispatchNeeded(QueueDispatcher dispatcher);

        void dispatch(QueueDispatcher dispatcher, Runnable worker);
    }

    public final Delegate delegate;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public QueueDispatcher(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The next queued task, or null when the queue is empty. */
    public Runnable nextTask() {
        return queue.poll();
    }
}
