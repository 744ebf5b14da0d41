/*
 * Tests LauncherActivity's start path. On a first start it shows an agreement AlertDialog and
 * loads assets/config.json into ServerConfig, and the launch job's callback then starts the next
 * screen and finishes the launcher. startLauncher sets up a launcher and optionally clicks one
 * dialog button. nextScreen repeatedly idles the main looper and sleeps until a started intent
 * appears, because the callback can arrive after a single idle. The cases are: accept, a second
 * start, decline, decline with dc_Privacy set, and settings that cannot be read or are empty.
 */
package prirenor.fdt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.os.Process;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import game.GameUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import prirenor.fdt.kk.model.AppSettings;
import prirenor.fdt.kk.model.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    // A launcher whose settings file cannot be read.
    public static class NoConfigLauncher extends LauncherActivity {
        /**
         * Returning null makes every asset read in the launcher fail. The last test expects it to
         * carry on to a screen rather than crash.
         */
        @Override
        public AssetManager getAssets() {
            return null;
        }
    }

    // A launcher whose settings file is empty: its assets are a package holding only that file.
    public static class EmptyConfigLauncher extends LauncherActivity {
        @Override
        public AssetManager getAssets() {
            try {
                // The temporary package holds one entry, assets/config.json, with no bytes, so the
                // read succeeds but yields an empty file.
                File apk = File.createTempFile("empty-config", ".apk");
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                    zip.putNextEntry(new ZipEntry("assets/config.json"));
                }
                // AssetManager's no-argument constructor and addAssetPath are not in the public
                // SDK, so they are reached by reflection.
                AssetManager assets = AssetManager.class.getConstructor().newInstance();
                AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
                return assets;
            } catch (Exception e) {
                // Any setup failure becomes an AssertionError so the test fails here, instead of
                // the launcher running against a half-built asset manager.
                throw new AssertionError(e);
            }
        }
    }

    // The config singletons outlive a test: each test starts and ends without a loaded config.
    @Before
    @After
    public void resetConfig() {
        ServerConfig.getInstance().config = new JSONObject();
        // These GameUtil flags are also cleared, because the first test shows a launch can leave
        // useSecondActivity set.
        GameUtil.useSecondActivity = GameUtil.showNavigation = GameUtil.stopBannerAd = false;
    }

    /**
     * setup() runs the full lifecycle, so the agreement dialog is already showing. A null button
     * leaves it unanswered, either because it was never shown or because the test answers it
     * later.
     */
    static LauncherActivity startLauncher(Class<? extends LauncherActivity> type, Integer button) {
        LauncherActivity launcher = Robolectric.buildActivity(type).setup().get();
        if (button != null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        }
        return launcher;
    }

    // Waits for the screen the launch job's callback starts.
    static Intent nextScreen(LauncherActivity launcher) throws InterruptedException {
        // The wait is at most 500 rounds of about 10 ms, roughly 5 seconds. Each round idles the
        // main looper so that posted callbacks run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) {
                // The callback must finish the launcher whenever it starts the next screen.
                assertTrue(launcher.isFinishing());
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen started");
    }

    /**
     * Accepting records the agreement, and the shipped settings pick GameActivity2 with
     * isNeedInitSdk true and give dc_qz_int 60.
     */
    @Test
    public void acceptRecordsAgreementAndOpensTheScreenTheConfigNames() throws Exception {
        Intent next = nextScreen(startLauncher(LauncherActivity.class, DialogInterface.BUTTON_POSITIVE));
        assertEquals(GameActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNeedInitSdk", false));
        assertTrue(AppSettings.getInstance().isConfirmUserAgreement());
        assertEquals(60, ServerConfig.getInstance().getServerAdConfig("dc_qz_int"));

        // Next start: agreed already, so the launch job runs without asking.
        GameUtil.useSecondActivity = false;
        // The agreement is stored, so no button is clicked on this start and the launch job still
        // reaches GameActivity2 with SDK init.
        next = nextScreen(startLauncher(LauncherActivity.class, null));
        assertEquals(GameActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNeedInitSdk", false));
    }

    /**
     * Declining still opens GameActivity2 but without SDK init, leaves the agreement unrecorded,
     * and keeps the process alive when dc_Privacy is not set.
     */
    @Test
    public void declineGoesOnWithoutSdkInit() throws Exception {
        LauncherActivity launcher = startLauncher(LauncherActivity.class, DialogInterface.BUTTON_NEGATIVE);
        Intent next = nextScreen(launcher);
        assertEquals(GameActivity2.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isNeedInitSdk", true));
        assertFalse(AppSettings.getInstance().isConfirmUserAgreement());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void declineOnAFirstStartReadsThePrivacyFlagOfTheSettingsLoadedBeforeTheAnswer() {
        // The settings are loaded before the dialog is answered, which is why dc_qz_int is already
        // 60 here and why a flag put into the config afterwards is read by the decline handler.
        LauncherActivity launcher = startLauncher(LauncherActivity.class, null);
        assertEquals(60, ServerConfig.getInstance().getServerAdConfig("dc_qz_int"));
        // as if the shipped settings gave dc_Privacy 1
        ServerConfig.getInstance().config.put("dc_Privacy", 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After decline with dc_Privacy 1, the launcher finishes and kills its own process, and no
        // screen is started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void unreadableOrEmptyConfigOpensTheNativeScreenAndKeepsTheConfig() throws Exception {
        // resetConfig does not run between loop iterations, so dc_qz_int 30 is put again before
        // each launcher. It must survive because nothing readable replaces it.
        for (Class<? extends LauncherActivity> type : Arrays.asList(NoConfigLauncher.class, EmptyConfigLauncher.class)) {
            ServerConfig.getInstance().config.put("dc_qz_int", 30);
            Intent next = nextScreen(startLauncher(type, DialogInterface.BUTTON_POSITIVE));
            assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(next.getBooleanExtra("isNeedInitSdk", true));
            assertEquals(30, ServerConfig.getInstance().getServerAdConfig("dc_qz_int"));
            // Building GameActivity from the intent checks that the fallback screen can start with
            // the kept config.
            Robolectric.buildActivity(GameActivity.class, next).setup();
        }
    }
}
