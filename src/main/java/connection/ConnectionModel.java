/*
 * A plain holder for one connection's id, index and byte offsets. Setters fill it, and
 * toContentValues turns its current state into a database row. Each call to toContentValues builds
 * a new ContentValues, so later setter calls don't change a row that was already built.
 */
package connection;

import android.content.ContentValues;

/**
 * One connection of a multi-connection download: its byte range and how far it got.
 */
public class ConnectionModel {

    private int id;
    private int index;
    private long startOffset;
    private long currentOffset;
    private long endOffset;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public long getStartOffset() { return startOffset; }
    public void setStartOffset(long startOffset) { this.startOffset = startOffset; }
    public long getCurrentOffset() { return currentOffset; }
    public void setCurrentOffset(long currentOffset) { this.currentOffset = currentOffset; }
    public long getEndOffset() { return endOffset; }
    public void setEndOffset(long endOffset) { this.endOffset = endOffset; }

    /**
     * The index field is written under the key connectionIndex, so any reader must use that column
     * name. The other fields keep their own names as keys: id, startOffset, currentOffset and
     * endOffset.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("connectionIndex", index);
        values.put("startOffset", startOffset);
        values.put("currentOffset", currentOffset);
        values.put("endOffset", endOffset);
        return values;
    }
}
