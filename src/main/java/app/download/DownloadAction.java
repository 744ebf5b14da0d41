/*
 * Single-method action for the download package, with no arguments or result.
 */
package app.download;

public interface DownloadAction {

    void execute();
}
