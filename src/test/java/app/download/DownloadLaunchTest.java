/*
 * Robolectric tests of launching a DownloadHunter through TaskRunnable kind 17, plus the kind 6
 * and kind 16 tasks. Each test instance puts a counting starter that moves no bytes into
 * ServiceProxy.instance.c, and tearDown restores the saved one. Outcomes show in the start count,
 * the hunter's status, the task's snapshot and the DownloadRegistry list. Only
 * aPauseStopsARunningTransfer uses the real starter, against a local HttpServer.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.path.PathUtil;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.sun.net.httpserver.HttpServer;

import download.SnapshotDispatcher;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.task.TaskRunnable;

@RunWith(RobolectricTestRunner.class)
public class DownloadLaunchTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final List<DownloadHunter> paused = new ArrayList<>();
    private int starts;
    // Counts the starts and moves no bytes; a hunter in paused is paused while its start runs.
    private final DownloadStarter starter = new DownloadStarter() {
        @Override
        public boolean start(int mode, String url, String path, boolean isDirectory) {
            starts++;
            for (DownloadHunter hunter : paused) hunter.status = -2;
            // The start succeeds only if the id was newly added;
            // aRefusedStartEndsInAnErrorSnapshot relies on a second add of the same id returning
            // false.
            return running.add(PathUtil.generateId(url, path, isDirectory));
        }
    };
    /**
     * Saved before the initializer block replaces it. Java runs field initializers and instance
     * blocks in textual order, so moving this line below the block would save the counting starter
     * instead.
     */
    private final Object serviceStarter = ServiceProxy.instance.c;

    {
        // JUnit builds a fresh instance for each test method, so this runs before every test.
        ServiceProxy.instance.c = starter;
    }

    @After
    public void tearDown() {
        ServiceProxy.instance.c = serviceStarter;
    }

    /**
     * The name is both the URL's last segment and fileName, so the target is that name inside the
     * temporary folder.
     */
    private DownloadHunter hunter(String name, int status) {
        DownloadHunter hunter = new DownloadHunter(new DownloadTask("http://h/" + name, dir.getRoot().getPath(), true));
        hunter.task.fileName = name;
        hunter.status = status;
        return hunter;
    }

    @Test
    public void onlyAHunterInTheLaunchPoolIsStarted() {
        DownloadHunter waiting = hunter("a", 10);
        DownloadHunter other = hunter("b", 0);
        new TaskRunnable(waiting, 17).run();
        new TaskRunnable(other, 17).run();
        assertEquals(1, starts);
        // Started from 10, the hunter moves to 11 and its task joins the registry; the status-0
        // hunter is left untouched.
        assertEquals(11, waiting.status);
        assertEquals(0, other.status);
        assertTrue(starter.running.contains(waiting.getId()));
        assertTrue(DownloadRegistry.list.tasks.contains(waiting.task));
        assertFalse(DownloadRegistry.list.tasks.contains(other.task));
    }

    @Test
    public void aPauseDuringTheStartStopsItById() {
        DownloadHunter hunter = hunter("c", 10);
        paused.add(hunter);
        new TaskRunnable(hunter, 17).run();
        assertEquals(1, starts);
        assertEquals(-2, hunter.status);
        // The id is gone from running even though the starter added it, so the launch took it out
        // once the pause showed.
        assertFalse(starter.running.contains(hunter.getId()));
    }

    @Test
    public void aRefusedStartEndsInAnErrorSnapshot() {
        // Both hunters share the URL and folder, and so the id, which is why the second start is
        // refused.
        new TaskRunnable(hunter("d", 10), 17).run();
        DownloadHunter again = hunter("d", 10);
        new TaskRunnable(again, 17).run();
        assertEquals(2, starts);
        assertEquals(-1, again.task.snapshot.status);
        assertEquals(again.getId(), again.task.snapshot.b);
        assertTrue(again.task.snapshot.error.getMessage().startsWith("Occur Unknown Error"));
        assertFalse(DownloadRegistry.list.tasks.contains(again.task));
    }

    @Test
    public void anAlreadyDownloadedTargetIsNotStarted() throws Exception {
        // A file already at the target path makes the launch skip the starter and leave a -3
        // snapshot.
        dir.newFile("e");
        DownloadHunter hunter = hunter("e", 10);
        new TaskRunnable(hunter, 17).run();
        assertEquals(0, starts);
        assertEquals(-3, hunter.task.snapshot.status);
        assertFalse(DownloadRegistry.list.tasks.contains(hunter.task));
    }

    @Test
    public void aPauseStopsARunningTransfer() throws Exception {
        ServiceProxy.instance.c = serviceStarter;
        CountDownLatch rest = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/p.zip", exchange -> {
            // 20000 bytes are promised but only 10000 are sent before the handler waits on rest,
            // which holds the download half done.
            exchange.sendResponseHeaders(200, 20000);
            exchange.getResponseBody().write(new byte[10000]);
            exchange.getResponseBody().flush();
            try {
                rest.await();
                exchange.getResponseBody().write(new byte[10000]);
            } catch (Exception ignored) {
            }
            exchange.close();
        });
        server.start();
        try {
            List<MessageSnapshot> received = new ArrayList<>();
            DownloadHunter hunter = new DownloadHunter(new DownloadTask(
                    "http://localhost:" + server.getAddress().getPort() + "/p.zip", dir.getRoot().getPath(), true));
            hunter.task.dispatcher = new SnapshotDispatcher(new SnapshotDispatcher.Pool(received::add));
            hunter.status = 10;
            new TaskRunnable(hunter, 17).run();
            // Up to 500 rounds of 10 ms, about five seconds, idling the main looper so posted
            // snapshots arrive, until one reports 10000 bytes.
            for (int i = 0; i < 500 && (received.isEmpty() || received.get(received.size() - 1).soFar < 10000); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(3, received.get(received.size() - 1).status);

            ServiceProxy.instance.a(hunter.getId());
            // The second half is released only after the call above, so that call meets a transfer
            // that is still open.
            rest.countDown();
            for (int i = 0; i < 500 && hunter.task.snapshot == null; i++) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(-2, received.get(received.size() - 1).status);
            assertEquals(10000, hunter.task.snapshot.soFar);
            assertEquals(-2, new DownloadRecordStore(0).queryModel(hunter.getId()).getStatus());
            // The snapshot's 10000 bytes and a file of 10000 bytes show that the held second half
            // was never written.
            assertEquals(10000, new File(dir.getRoot(), "p.zip").length());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void kind6DeletesTheListedFilesAndKind16RunsTheAction() throws Exception {
        File first = dir.newFile("f");
        File second = dir.newFile("g");
        new TaskRunnable(Arrays.asList(first.getPath(), second.getPath()), 6).run();
        assertFalse(first.exists() || second.exists());

        List<String> ran = new ArrayList<>();
        // The cast gives the lambda the DownloadAction type that kind 16 runs.
        new TaskRunnable((DownloadAction) () -> ran.add("x"), 16).run();
        assertEquals(Arrays.asList("x"), ran);
    }
}
