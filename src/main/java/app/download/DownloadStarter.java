package app.download;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.path.PathUtil;

/**
 * The download service's entry, kept in-process: it holds the ids of the downloads it runs and
 * moves no bytes itself.
 */
public class DownloadStarter {

    public final Set<Integer> running = ConcurrentHashMap.newKeySet();

    /**
     * A download that already runs is refused.
     */
    public boolean start(int mode, String url, String path, boolean isDirectory) {
        return running.add(PathUtil.generateId(url, path, isDirectory));
    }

    public boolean pause(int id) {
        return running.remove(id);
    }
}
