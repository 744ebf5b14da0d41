/*
 * Robolectric tests for the download-record role of DownloadRecordStore, which keeps download
 * models and their per-connection offsets in the filedownloader SQLite database. setUp saves two
 * downloads with two connections each through the store. The row helper then opens the database
 * file read-only and reads columns as strings, so the checks see what reached the file. The tests
 * cover reading back through a second store, each mark or update method touching only its own
 * columns of one row, deletion of rows and connections, and merging of connection entries by name.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import connection.ConnectionModel;
import entries.ConnectionEntry;
import entries.ConnectionGroup;

@RunWith(RobolectricTestRunner.class)
public class DownloadRecordStoreTest {

    /**
     * Store under test, rebuilt before each test with downloads 1 and 2 saved.
     */
    private DownloadRecordStore store;

    @Before
    public void setUp() {
        // GameApplication has set AppContext.context.
        store = new DownloadRecordStore(0);
        // Download 1 is saved with its path as a directory and a file name, download 2 with
        // neither, so both flag values and a null file name are stored.
        save(1, true, "a.zip");
        save(2, false, null);
    }

    private void save(int id, boolean asDir, String filename) {
        FileDownloadModel model = new FileDownloadModel();
        model.setId(id);
        model.setUrl("http://h/" + id);
        model.setPath("/d/" + id, asDir);
        model.setStatus((byte) 1);
        model.setSoFar(10 * id);
        model.setTotal(100 * id);
        model.setErrMsg("e" + id);
        model.setETag("t" + id);
        model.setFilename(filename);
        model.setConnectionCount(2);
        store.saveModel(model);
        // Connections 0 and 1 cover bytes 0-49 and 50-99; the current offset is the start plus the
        // id, so connection 1 of download 1 sits at 51.
        for (int index = 0; index < 2; index++) {
            ConnectionModel connection = new ConnectionModel();
            connection.setId(id);
            connection.setIndex(index);
            connection.setStartOffset(index * 50);
            connection.setCurrentOffset(index * 50 + id);
            connection.setEndOffset(index * 50 + 49);
            store.insertConnection(connection);
        }
    }

    // One row read straight from the database file, column name to value.
    private static Map<String, Object> row(String table, String where) {
        // The same database file the store writes, found through the app's database path.
        String file = RuntimeEnvironment.getApplication().getDatabasePath("filedownloader.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE " + where, null)) {
            // No matching row gives null, so deleted rows can be asserted as null.
            if (!cursor.moveToNext()) return null;
            Map<String, Object> values = new HashMap<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Each value is read as text, or null for SQL NULL, so numbers compare as strings
                // such as "10".
                values.put(cursor.getColumnName(i), cursor.isNull(i) ? null : cursor.getString(i));
            }
            return values;
        } finally {
            // The database is closed after every read so no handle stays open while the store
            // writes.
            db.close();
        }
    }

    @Test
    public void recordsAreReadBackFromTheFile() {
        // The status byte 1 and pathAsDirectory true are both stored as "1".
        Map<String, Object> first = row("filedownloader", "_id = 1");
        assertEquals(Arrays.asList("http://h/1", "/d/1", "1", "10", "100", "e1", "t1", "1", "a.zip", "2"),
                Arrays.asList(first.get("url"), first.get("path"), first.get("status"), first.get("sofar"),
                        first.get("total"), first.get("errMsg"), first.get("etag"), first.get("pathAsDirectory"),
                        first.get("filename"), first.get("connectionCount")));
        // 51 is start 50 plus id 1 for connection index 1.
        assertEquals("51", row("filedownloaderConnection", "id = 1 AND connectionIndex = 1").get("currentOffset"));

        // A second store on the same file reads the rows back, and saving an id again updates it.
        DownloadRecordStore other = new DownloadRecordStore(0);
        // A second store on the same file sees the rows the first one wrote.
        FileDownloadModel model = other.queryModel(2);
        assertEquals("t2", model.getETag());
        assertNull(model.getFilename());
        model.setSoFar(150);
        // Saving an existing id updates its row, and the first store reads the new sofar of 150
        // from the file.
        other.saveModel(model);
        assertEquals(150L, store.queryModel(2).getSoFar());
        // An id that was never saved reads back as null.
        assertNull(store.queryModel(3));
        ConnectionModel connection = other.queryConnections(2).get(1);
        // Connection index 1 of download 2: start 50, current 52 (50 plus id 2), end 99.
        assertEquals(Arrays.asList(2, 1, 50L, 52L, 99L), Arrays.asList(connection.getId(), connection.getIndex(),
                connection.getStartOffset(), connection.getCurrentOffset(), connection.getEndOffset()));
    }

    /**
     * Compares row 1 before and after the action as strings and requires the changed columns to
     * equal the given names exactly, so a missed column and an extra one both fail.
     */
    private void assertChanges(Consumer<DownloadRecordStore> mark, String... columns) {
        Map<String, Object> before = row("filedownloader", "_id = 1");
        mark.accept(store);
        Map<String, Object> after = row("filedownloader", "_id = 1");
        Set<String> changed = new HashSet<>();
        for (String column : before.keySet()) {
            if (!String.valueOf(before.get(column)).equals(String.valueOf(after.get(column)))) changed.add(column);
        }
        assertEquals(new HashSet<>(Arrays.asList(columns)), changed);
    }

    @Test
    public void eachMarkChangesOnlyItsColumns() {
        // Row 2 is captured first so the end can check that no call touched another id.
        Map<String, Object> second = row("filedownloader", "_id = 2");
        assertChanges(s -> s.markError(1, new Exception("x")), "errMsg", "status");
        assertChanges(s -> s.markProgress(1, 33), "status", "sofar");
        assertChanges(s -> s.markErrorWithProgress(1, 44, new Exception("y")), "errMsg", "status", "sofar");
        // The error marks leave status at -1.
        assertEquals("-1", row("filedownloader", "_id = 1").get("status"));
        // markCompleted sets status, total, etag and filename but leaves sofar alone.
        assertChanges(s -> s.markCompleted(1, "t9", "b.zip", 999), "status", "total", "etag", "filename");
        assertChanges(s -> s.updatePausedProgress(1, 55), "status", "sofar");
        // Status is not among the changed columns here, while the connection count changes to 4.
        assertChanges(s -> s.updateProgressAndEtag(1, "t8", 66, 777, 4), "sofar", "total", "etag", "connectionCount");
        assertChanges(s -> s.updateConnectionCount(1, 3), "connectionCount");
        // Row 2 is unchanged after all seven calls on row 1.
        assertEquals(second, row("filedownloader", "_id = 2"));

        // Offsets are updated per connection: only index 0 moves to 25, and index 1 stays at 51.
        store.updateConnectionOffset(1, 0, 25);
        assertEquals("25", row("filedownloaderConnection", "id = 1 AND connectionIndex = 0").get("currentOffset"));
        assertEquals("51", row("filedownloaderConnection", "id = 1 AND connectionIndex = 1").get("currentOffset"));
    }

    @Test
    public void removeDeletesOnlyTheDownloadRow() {
        // remove returns false for an unknown id and true when a row was deleted.
        assertFalse(store.remove(7));
        assertTrue(store.remove(1));
        assertNull(row("filedownloader", "_id = 1"));
        // Removing a download leaves its two connection rows; they go only through
        // deleteConnections.
        assertEquals(2, store.queryConnections(1).size());
        store.deleteConnections(1);
        assertEquals(0, store.queryConnections(1).size());
        assertEquals(2, store.queryConnections(2).size());
        // clear empties both tables.
        store.clear();
        assertNull(row("filedownloader", "_id = 2"));
        assertNull(row("filedownloaderConnection", "id = 2"));
    }

    @Test
    public void mergeDropsEveryExistingEntryOfAnIncomingName() {
        // A store built from 9 exposes a HashMap target from group name to entry list; the
        // existing list is put there by hand.
        DownloadRecordStore groups = new DownloadRecordStore(9);
        List<ConnectionEntry> existing = new ArrayList<>();
        for (String name : new String[] {"a", "b", "c"}) existing.add(new ConnectionEntry(name));
        ((HashMap<Object, Object>) groups.target).put("g", existing);
        // Merging a and b into group g drops the existing a and b and appends the incoming ones at
        // the end, so c moves to the front.
        groups.mergeConnections(new ConnectionGroup("g"), Arrays.asList(new ConnectionEntry("a"), new ConnectionEntry("b")));
        List<String> names = new ArrayList<>();
        for (ConnectionEntry entry : existing) names.add(entry.name);
        assertEquals(Arrays.asList("c", "a", "b"), names);
    }
}
