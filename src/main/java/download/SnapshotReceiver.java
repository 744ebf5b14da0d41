/*
 * Callback that takes one download MessageSnapshot at a time through receive.
 */
package download;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface SnapshotReceiver {

    void receive(MessageSnapshot snapshot);
}
