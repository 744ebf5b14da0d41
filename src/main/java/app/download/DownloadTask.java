package app.download;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import app.path.PathUtil;
import download.SnapshotDispatcher;

/**
 * One download: its url, where it goes and, once it ends, its last snapshot.
 */
public class DownloadTask {

    public final String url;
    public final String path;
    public final boolean isDirectory;
    // The file name under a directory path, once known.
    public String fileName;
    public int mode;
    public volatile MessageSnapshot snapshot;
    // The lane its snapshots reach its owner's receiver through; none for a task nobody follows.
    public SnapshotDispatcher dispatcher;

    public DownloadTask(String url, String path, boolean isDirectory) {
        this.url = url;
        this.path = path;
        this.isDirectory = isDirectory;
    }

    public int getId() {
        return PathUtil.generateId(url, path, isDirectory);
    }

    public void report(MessageSnapshot snapshot) {
        if (dispatcher != null) {
            dispatcher.post(snapshot);
        }
    }
}
