/*
 * Shared instance that owns one ConnectionWatcher, which parks download starts while the service
 * is disconnected.
 */
package app.download;

public class Downloader {

    public static final Downloader instance = new Downloader();

    private final ConnectionWatcher connectionWatcher = new ConnectionWatcher();

    public ConnectionWatcher getConnectionWatcher() {
        return connectionWatcher;
    }
}
