/*
 * Extracts a zip archive into a folder on the AsyncTask worker thread, then reports the boolean
 * outcome to a GameLoadCallback on the UI thread. doInBackground reads entries in stream order. It
 * creates folders for directory entries and copies each file entry through one shared 8 KB buffer.
 * onPostExecute passes the result on unchanged.
 */
package app.unzip;

import android.os.AsyncTask;

import app.loading.GameLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the zip at paths[0] into the folder paths[1] off the UI thread, then tells the callback;
 * a file that holds no zip entry is a failed unpack.
 */
public final class UnzipTask extends AsyncTask<String, Void, Boolean> {
    public final GameLoadCallback callback;

    public UnzipTask(GameLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        byte[] buffer = new byte[8192];
        boolean unpacked = false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(paths[0]))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                unpacked = true;
                // Entry names are resolved under paths[1] as written, so a name such as a/b.png
                // lands in a subfolder a.
                File file = new File(paths[1], entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made first because a file entry can come before its directory
                // entry, or have no directory entry at all.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each file stops at its own boundary.
                    for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return unpacked;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean unzipped) {
        callback.onUnzipped(unzipped);
    }
}
