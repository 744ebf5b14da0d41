/*
 * Robolectric tests of game package install through GameActivity. downloadGame shows a
 * LoadingDialog, fetches the package, records it in the download database, unpacks it under
 * files/games/<id> and switches the current game id, or shows a toast on failure. The install
 * helper idles the main looper until the dialog closes, so each test sees the final state.
 * LoadCallback's handling of progress text and of a screen that has gone is checked on its own.
 */
package app.loading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.LoadCallback;
import app.download.DownloadRecordStore;
import app.path.PathUtil;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prirenor.fdt.base.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class GameInstallTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private GameActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    // As the game would: asks the screen for the package, then waits until its dialog has gone.
    private LoadingDialog install(String url) throws InterruptedException {
        activity.downloadGame("g7", url);
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        // the download and the unpack run off the UI thread; their results come back through the main looper
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the install did not finish within the polling limit.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void downloadedPackageIsRecordedUnpackedAndBecomesTheGameEachTime() throws Exception {
        byte[] script = "cc.game.run();".getBytes();
        // 20000 random bytes from a fixed seed, so the image entry is large and the same each run.
        byte[] image = new byte[20000];
        new Random(7).nextBytes(image);
        File zipFile = dir.newFile("g7.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            zip.putNextEntry(new ZipEntry("main.js"));
            zip.write(script);
            // A directory entry among the files checks that unpacking creates folders and keeps
            // nested paths.
            zip.putNextEntry(new ZipEntry("res/"));
            zip.putNextEntry(new ZipEntry("res/img/a.png"));
            zip.write(image);
        }
        // A file URI lets the download run with no network.
        String url = zipFile.toURI().toString();
        File game = new File(activity.getFilesDir(), "games/g7");
        // Installing the same package twice checks that a second install still ends at 100 percent
        // with the same files.
        for (int time = 0; time < 2; time++) {
            // Clearing gameId first shows that each install sets it again.
            activity.getGameUtil().gameId = null;
            assertEquals(100, install(url).getProgress());
            assertEquals("g7", activity.getGameUtil().gameId);
            assertArrayEquals(script, Files.readAllBytes(new File(game, "main.js").toPath()));
            assertArrayEquals(image, Files.readAllBytes(new File(game, "res/img/a.png").toPath()));
        }
        // The record is looked up by the id PathUtil derives from the URL and the cache directory.
        FileDownloadModel record = new DownloadRecordStore(0).queryModel(PathUtil.generateId(url, activity.getCacheDir().getPath(), true));
        // -3 is the download library's completed status, stored with the zip's name and its full
        // size.
        assertEquals(-3, record.getStatus());
        assertEquals("g7.zip", record.getFilename());
        assertEquals(zipFile.length(), record.getTotal());
        // No toast means no failure was reported.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aMissingOrNonZipPackageShowsTheLoadFailedToast() throws Exception {
        File page = dir.newFile("g7.html");
        Files.write(page.toPath(), "<html>not found</html>".getBytes());
        // A missing file and an HTML page both fail the install.
        for (File file : Arrays.asList(new File(dir.getRoot(), "none.zip"), page)) {
            ShadowToast.reset();
            install(file.toURI().toString());
            // Both failures show the same string resource.
            assertEquals(activity.getString(0x7f1200c5), ShadowToast.getTextOfLatestToast());
            // The game id keeps the value set when the activity started, so a failed install does
            // not switch games.
            assertEquals("candylandschool_yy", activity.getGameUtil().gameId);
        }
    }

    @Test
    public void progressShowsWholePercentAndRejectsText() {
        LoadingDialog dialog = new LoadingDialog(activity, "g7");
        LoadCallback callback = new LoadCallback(dialog, 1);
        // A decimal percentage is cut to the whole number 37.
        callback.setProgressData("37.5");
        assertEquals(37, dialog.getProgress());
        // Non-numeric text throws and leaves the shown progress unchanged.
        assertThrows(NumberFormatException.class, () -> callback.setProgressData("half"));
        assertEquals(37, dialog.getProgress());
        // once the screen has gone, late progress and a late failure are dropped
        dialog.activityRef.clear();
        callback.setProgressData("50");
        callback.complete(null);
        // Progress stays 37, and complete(null) raises nothing once the reference is cleared.
        assertEquals(37, dialog.getProgress());
    }
}
