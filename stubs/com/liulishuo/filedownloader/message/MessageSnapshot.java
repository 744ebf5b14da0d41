// Stand-in for FileDownloader's MessageSnapshot (com.liulishuo.filedownloader): a download's state message; b is the id.
package com.liulishuo.filedownloader.message;

public class MessageSnapshot {

    public final int b;
    public final byte status;
    public final Throwable error;
    // Bytes arrived so far, of total (-1 when unknown).
    public long soFar;
    public long total;

    public MessageSnapshot(int id, byte status, Throwable error) {
        this.b = id;
        this.status = status;
        this.error = error;
    }

    public MessageSnapshot(int id, byte status, long soFar, long total) {
        this(id, status, null);
        this.soFar = soFar;
        this.total = total;
    }
}
