package app.helper;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.io.File;

import app.download.DownloadRegistry;
import app.download.DownloadTask;

public final class DownloadHelper {

    /**
     * Deletes the file a download left at this path.
     */
    public static void processEntry(String key) {
        new File(key).delete();
    }

    /**
     * True when the target file is already there and no fresh download is asked for; with
     * flowDirectly the listed task of this id then ends as completed (status -3).
     */
    public static boolean isAlreadyDownloaded(String targetPath, int id, boolean forceReDownload, boolean flowDirectly) {
        if (targetPath == null || forceReDownload || !new File(targetPath).exists()) {
            return false;
        }
        if (flowDirectly) {
            for (DownloadTask task : DownloadRegistry.list.tasks) {
                if (task.getId() == id) {
                    DownloadRegistry.list.remove(task, new MessageSnapshot(id, (byte) -3, null));
                }
            }
        }
        return true;
    }
}
