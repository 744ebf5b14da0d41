package app.download;

import android.database.sqlite.SQLiteDatabase;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.path.PathUtil;
import app.util.Util;

/**
 * The download service, kept in-process: it holds the ids of the downloads it runs, each on its own
 * thread, and frees an id when its transfer ends.
 */
public class DownloadStarter {

    public final Set<Integer> running = ConcurrentHashMap.newKeySet();

    /**
     * A download that already runs is refused.
     */
    public boolean start(int mode, String url, String path, boolean isDirectory) {
        int id = PathUtil.generateId(url, path, isDirectory);
        if (!running.add(id)) {
            return false;
        }
        Util.execute(() -> transfer(id, url, path, isDirectory));
        return true;
    }

    /**
     * Stops the running transfer of that id.
     */
    public boolean pause(int id) {
        return running.remove(id);
    }

    /**
     * Fetches url into path, or for a directory task into path joined with the url's file name. The
     * record of the download is kept in the download database; each whole percent, then the end,
     * is reported to the task the launch listed under this id.
     */
    private void transfer(int id, String url, String path, boolean isDirectory) {
        DownloadTask task = new DownloadTask(url, path, isDirectory);
        for (DownloadTask listed : DownloadRegistry.list.tasks) {
            if (listed.getId() == id) {
                task = listed;
            }
        }
        DownloadRecordStore database = new DownloadRecordStore(0);
        FileDownloadModel model = new FileDownloadModel();
        model.setId(id);
        model.setUrl(url);
        model.setPath(path, isDirectory);
        // 1: pending
        model.setStatus((byte) 1);
        database.saveModel(model);
        long soFar = 0;
        MessageSnapshot end;
        try {
            URLConnection connection = new URL(url).openConnection();
            long total = connection.getContentLengthLong();
            if (isDirectory) {
                String name = new File(connection.getURL().getPath()).getName();
                task.fileName = name.isEmpty() ? String.valueOf(id) : name;
            }
            File target = new File(isDirectory ? PathUtil.join(path, task.fileName) : path);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long percent = -1;
                for (int n = in.read(buffer); n != -1 && running.contains(id); n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    if (total > 0 && soFar * 100 / total != percent) {
                        percent = soFar * 100 / total;
                        database.markProgress(id, soFar);
                        task.report(new MessageSnapshot(id, (byte) 3, soFar, total));
                    }
                }
            }
            if (running.remove(id)) {
                database.markCompleted(id, Objects.toString(connection.getHeaderField("ETag"), ""), target.getName(), soFar);
                end = new MessageSnapshot(id, (byte) -3, soFar, soFar);
            } else {
                database.updatePausedProgress(id, soFar);
                end = new MessageSnapshot(id, (byte) -2, soFar, total);
            }
        } catch (Exception e) {
            running.remove(id);
            database.markErrorWithProgress(id, soFar, e);
            end = new MessageSnapshot(id, (byte) -1, e);
        }
        ((SQLiteDatabase) database.target).close();
        DownloadRegistry.list.remove(task, end);
    }
}
