// Stand-in for FileDownloader's MessageSnapshot (com.liulishuo.filedownloader): a download's state message; b is the id.
package com.liulishuo.filedownloader.message;

public class MessageSnapshot {

    public final int b;
    public final byte status;
    public final Throwable error;

    public MessageSnapshot(int id, byte status, Throwable error) {
        this.b = id;
        this.status = status;
        this.error = error;
    }
}
