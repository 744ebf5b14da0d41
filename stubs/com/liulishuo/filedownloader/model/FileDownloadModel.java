// Stand-in for FileDownloader's FileDownloadModel (com.liulishuo.filedownloader): one download's database row.
package com.liulishuo.filedownloader.model;

import android.content.ContentValues;

public class FileDownloadModel {

    private int id;
    private String url;
    private String path;
    private boolean pathAsDirectory;
    private byte status;
    private long soFar;
    private long total;
    private String errMsg;
    private String eTag;
    private String filename;
    private int connectionCount;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public void setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
    }
    public byte getStatus() { return status; }
    public void setStatus(byte status) { this.status = status; }
    public long getSoFar() { return soFar; }
    public void setSoFar(long soFar) { this.soFar = soFar; }
    public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getETag() { return eTag; }
    public void setETag(String eTag) { this.eTag = eTag; }
    public String getFilename() { return filename; }
    public void setFilename(String filename) { this.filename = filename; }
    public int getConnectionCount() { return connectionCount; }
    public void setConnectionCount(int connectionCount) { this.connectionCount = connectionCount; }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("url", url);
        values.put("path", path);
        values.put("status", status);
        values.put("sofar", soFar);
        values.put("total", total);
        values.put("errMsg", errMsg);
        values.put("etag", eTag);
        values.put("connectionCount", connectionCount);
        values.put("pathAsDirectory", pathAsDirectory);
        // The file name has its own column only when the path is a directory.
        if (pathAsDirectory && filename != null) {
            values.put("filename", filename);
        }
        return values;
    }
}
