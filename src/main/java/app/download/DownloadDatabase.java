/*
 * Storage operations for downloads, keyed by download id. DownloadStarter calls the same
 * operations on its record store: saveModel for a pending record, markProgress at each whole
 * percent, then one of markCompleted, updatePausedProgress or markErrorWithProgress.
 */
package app.download;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

import connection.ConnectionModel;

/**
 * The download records: one row per download and one per connection of a download.
 */
public interface DownloadDatabase {

    void saveModel(FileDownloadModel model);

    FileDownloadModel queryModel(int targetId);

    void clear();

    boolean remove(int targetId);

    void removeTask(int targetId);

    void markError(int targetId, Exception error);

    void markErrorWithProgress(int targetId, long progress, Exception error);

    void markCompleted(int targetId, String etag, String filename, long size);

    void markProgress(int targetId, long progress);

    void updateProgressAndEtag(int targetId, String etag, long progress, long size, int connections);

    void updatePausedProgress(int targetId, long progress);

    /**
     * A connection row is addressed by its download id plus index, the same pair that keys the
     * connection table.
     */
    void updateConnectionOffset(int id, int index, long offset);

    void updateConnectionCount(int targetId, int count);

    List<ConnectionModel> queryConnections(int targetId);

    void deleteConnections(int targetId);

    void insertConnection(ConnectionModel connection);
}
