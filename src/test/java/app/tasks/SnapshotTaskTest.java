/*
 * Checks that a task runner of kind 1 hands a download message snapshot to the receiver inside the
 * dispatcher's pool, and then removes that snapshot's id from the dispatcher's pending ids while
 * the other ids stay.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import download.SnapshotDispatcher;

public class SnapshotTaskTest {

    @Test
    public void kind1HandsTheSnapshotToTheReceiverThenDropsItsId() {
        List<MessageSnapshot> received = new ArrayList<>();
        SnapshotDispatcher dispatcher = new SnapshotDispatcher(new SnapshotDispatcher.Pool(received::add));
        dispatcher.pendingIds.addAll(Arrays.asList(4, 5));
        MessageSnapshot snapshot = new MessageSnapshot(4, (byte) -3, null);
        new TaskRunner(1, dispatcher, snapshot).run();
        assertSame(snapshot, received.get(0));
        // The snapshot was built with id 4, so only id 4 is removed and the list ends as just 5.
        assertEquals(Arrays.asList(5), dispatcher.pendingIds);
    }
}
