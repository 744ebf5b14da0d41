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
        @Override
        public AssetManager getAssets() {
            return null;
        }
    }

    // The config singletons outlive a test: each test starts and ends without a loaded config.
    @Before
    @After
    public void resetConfig() {
        ServerConfig.getInstance().config = new JSONObject();
        GameUtil.useSecondActivity = GameUtil.showNavigation = GameUtil.stopBannerAd = false;
    }

    static LauncherActivity startLauncher(Class<? extends LauncherActivity> type, Integer button) {
        LauncherActivity launcher = Robolectric.buildActivity(type).setup().get();
        if (button != null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        }
        return launcher;
    }

    // Waits for the screen the launch job's callback starts.
    static Intent nextScreen(LauncherActivity launcher) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) {
                assertTrue(launcher.isFinishing());
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen started");
    }

    @Test
    public void acceptRecordsAgreementAndOpensTheScreenTheConfigNames() throws Exception {
        Intent next = nextScreen(startLauncher(LauncherActivity.class, DialogInterface.BUTTON_POSITIVE));
        assertEquals(GameActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNeedInitSdk", false));
        assertTrue(AppSettings.getInstance().isConfirmUserAgreement());
        assertEquals(60, ServerConfig.getInstance().getServerAdConfig("dc_qz_int"));

        // Next start: agreed already, so the launch job runs without asking.
        GameUtil.useSecondActivity = false;
        next = nextScreen(startLauncher(LauncherActivity.class, null));
        assertEquals(GameActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNeedInitSdk", false));
    }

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
    public void declineWithPrivacyFlagEndsTheApp() {
        ServerConfig.getInstance().config.put("dc_Privacy", 1);
        LauncherActivity launcher = startLauncher(LauncherActivity.class, DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void unreadableConfigOpensTheNativeScreen() throws Exception {
        Intent next = nextScreen(startLauncher(NoConfigLauncher.class, DialogInterface.BUTTON_POSITIVE));
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isNeedInitSdk", true));
    }
}
