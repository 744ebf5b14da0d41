package download;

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

    public static class Pool {

        public final SnapshotReceiver receiver;

        public Pool(SnapshotReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
