/*
 * Process-wide holder of the one shared list of download tasks.
 */
package app.download;

import app.queue.DownloadList;

public final class DownloadRegistry {

    public static final DownloadList list = new DownloadList();
}
