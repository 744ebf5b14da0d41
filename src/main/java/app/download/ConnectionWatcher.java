package app.download;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Parks the starts asked for while the download service is not connected. The in-process
 * service is connected from the start.
 */
public class ConnectionWatcher {

    public volatile boolean connected = true;
    public final CopyOnWriteArrayList<DownloadTask> waiting = new CopyOnWriteArrayList<>();

    public boolean dispatchStart(DownloadTask task) {
        if (connected) {
            return false;
        }
        waiting.addIfAbsent(task);
        return true;
    }

    public void markWorking(DownloadTask task) {
        waiting.remove(task);
    }
}
