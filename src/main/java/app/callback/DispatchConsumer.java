package app.callback;

import app.task.TaskRunnable;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;

/**
 * Consumer of the repeat tick (id 2): runs the scheduled action, then posts the tick again after the
 * scheduler's delay.
 */
public final class DispatchConsumer implements Consumer<Runnable> {

    public final Object tick;
    public final int id;

    public DispatchConsumer(Object tick, int id) {
        this.tick = tick;
        this.id = id;
    }

    @Override
    public void accept(Runnable action) {
        action.run();
        RepeatableActionScheduler scheduler = (RepeatableActionScheduler) ((TaskRunnable) tick).getTarget();
        scheduler.handler.postDelayed((Runnable) tick, scheduler.delayMillis);
    }
}
