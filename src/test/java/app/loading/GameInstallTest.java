package app.loading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.LoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prirenor.fdt.base.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class GameInstallTest {
    private GameActivity activity;
    private LoadingDialog dialog;
    private LoadCallback callback;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        dialog = new LoadingDialog(activity, "g7", "https://example.com/g7.zip");
        callback = new LoadCallback(dialog, 1);
    }

    @Test
    public void downloadedPackageIsUnpackedIntoTheGameFolder() throws Exception {
        byte[] script = "cc.game.run();".getBytes();
        byte[] image = new byte[20000];
        new Random(7).nextBytes(image);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(activity.getCacheDir(), "g7.zip")))) {
            zip.putNextEntry(new ZipEntry("main.js"));
            zip.write(script);
            zip.putNextEntry(new ZipEntry("res/"));
            zip.putNextEntry(new ZipEntry("res/img/a.png"));
            zip.write(image);
        }

        callback.complete("g7.zip");
        // the unpack runs off the UI thread; its result comes back through the main looper
        for (int i = 0; i < 500 && !"g7".equals(activity.getGameUtil().gameId); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        File game = new File(activity.getFilesDir(), "games/g7");
        assertEquals("g7", activity.getGameUtil().gameId);
        assertArrayEquals(script, Files.readAllBytes(new File(game, "main.js").toPath()));
        assertArrayEquals(image, Files.readAllBytes(new File(game, "res/img/a.png").toPath()));
    }

    @Test
    public void failedDownloadShowsTheToast() {
        callback.complete(null);
        assertEquals(activity.getString(0x7f1200c5), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressShowsWholePercentAndRejectsText() {
        callback.setProgressData("37.5");
        assertEquals(37, dialog.getProgress());
        assertThrows(NumberFormatException.class, () -> callback.setProgressData("half"));
        assertEquals(37, dialog.getProgress());
    }
}
