package app.queue;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.concurrent.CopyOnWriteArrayList;

import app.download.DownloadTask;

/**
 * The downloads that are running.
 */
public class DownloadList {

    public final CopyOnWriteArrayList<DownloadTask> tasks = new CopyOnWriteArrayList<>();

    public void add(DownloadTask task) {
        tasks.addIfAbsent(task);
    }

    /**
     * A listed task is dropped, keeps snapshot as its last state and reports it.
     */
    public boolean remove(DownloadTask task, MessageSnapshot snapshot) {
        if (!tasks.remove(task)) {
            return false;
        }
        task.snapshot = snapshot;
        task.report(snapshot);
        return true;
    }
}
