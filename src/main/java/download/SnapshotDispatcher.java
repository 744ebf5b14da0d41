package download;

import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskRunner;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One lane of the snapshot pool: the ids of the snapshots queued on it that its owner's receiver
 * has not yet handled.
 */
public class SnapshotDispatcher {

    public final Pool owner;
    public final List<Integer> pendingIds = new CopyOnWriteArrayList<>();

    public SnapshotDispatcher(Pool owner) {
        this.owner = owner;
    }

    /**
     * Queues the snapshot on this lane; the owner's receiver gets it on the main thread.
     */
    public void post(MessageSnapshot snapshot) {
        pendingIds.add(snapshot.b);
        new Handler(Looper.getMainLooper()).post(new TaskRunner(1, this, snapshot));
    }

    public static class Pool {

        public final SnapshotReceiver receiver;

        public Pool(SnapshotReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
