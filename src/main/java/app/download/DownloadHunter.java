package app.download;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * Drives one task through the launch: status 10 waits in the launch pool, 11 is handed to the
 * download service, -2 is paused, -1 ended in an error.
 */
public class DownloadHunter {

    public final DownloadTask task;
    public final Object pauseLock = new Object();
    public volatile int status;

    public DownloadHunter(DownloadTask task) {
        this.task = task;
    }

    public int getId() {
        return task.getId();
    }

    public MessageSnapshot errorSnapshot(Throwable error) {
        status = -1;
        return new MessageSnapshot(getId(), (byte) -1, error);
    }
}
