/*
 * Robolectric tests of services a GameActivity provides: permission-result callbacks, the title
 * layer's timed close, connectivity handling, banner rules, icon loading and the double back
 * press. game() builds a fresh, fully set-up activity for each case. config() restores a
 * banner-enabled config and clears the banner reference and connectivity listeners, because these
 * singletons outlive a test and stale listeners would still receive broadcasts. Several tests read
 * timing or results from the Robolectric main looper after idling it.
 */
package prirenor.fdt.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.AdManager;

import com.alibaba.fastjson.JSON;

import common.AdSwitchManager;

import guzml.ukg.rq.CompletionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import network.ConnectivityReceiverHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import prirenor.fdt.kk.model.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class ScreenServicesTest {
    /**
     * A base64 PNG written to disk by the icon test, which expects the decoded bitmap to be 3
     * pixels high.
     */
    private static final String PNG_2X3 = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAADCAIAAAA2iEnWAAAAEElEQVR4nGP4z8AARAwoFABE0AX7pM/egAAAAABJRU5ErkJggg==";
    /**
     * Values passed to the permission callback in order. A null entry stands for complete() called
     * with no value.
     */
    private final List<String> completed = new ArrayList<>();

    @Before
    public void config() {
        ServerConfig.getInstance().config = JSON.parseObject("{adSwitch:[1,1],dc_banner:1}");
        AdManager.getInstance().bannerController.bannerRef = null;
        ConnectivityReceiverHolder.INSTANCE.listeners.clear();
    }

    private static GameActivity game() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * The callback is registered before the check, so a completion that happens during the check
     * is not missed.
     */
    private void waitForPermissions(BaseActivity activity) {
        activity.setRequestPermissionsCallbck(new CompletionHandler<String>() {
            public void complete(String value) { completed.add(value); }
            public void complete() { completed.add(null); }
            public void setProgressData(String value) { }
        });
        activity.checkAndRequestPermissions();
    }

    /**
     * When both permissions are granted, the callback ends up with the single value "true". When
     * they are denied, nothing completes until an answer arrives, and two answers still yield only
     * one "true".
     */
    @Test
    public void permissionsGrantedCompleteAtOnceAndDeniedAfterTheAnswerOnlyOnce() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        GameActivity granted = game();
        waitForPermissions(granted);
        granted.initSdks();
        assertEquals(List.of("true"), completed);

        completed.clear();
        shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        GameActivity denied = game();
        waitForPermissions(denied);
        assertTrue(completed.isEmpty());
        // Request code 100 with both results -1 (PERMISSION_DENIED) is sent twice, to check that
        // the callback fires only once.
        denied.onRequestPermissionsResult(100, new String[]{"a", "b"}, new int[]{-1, -1});
        denied.onRequestPermissionsResult(100, new String[]{"a", "b"}, new int[]{-1, -1});
        assertEquals(List.of("true"), completed);
    }

    /**
     * Gives how many milliseconds ahead of now the latest main-looper task is scheduled.
     */
    private static long lastTaskIn() {
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    /**
     * A new screen schedules the close more than 9 s ahead. Closing by hand leaves nothing
     * scheduled beyond 1 s. After delayedCloseTitleLayer and 10 s of looper time, no task remains
     * more than a second ahead either.
     */
    @Test
    public void titleLayerClosesAfterTenSecondsUnlessClosedByHand() {
        GameActivity game = game();
        assertTrue(lastTaskIn() > 9_000);
        game.closeTitleLayer();
        assertTrue(lastTaskIn() <= 1_000);
        game.delayedCloseTitleLayer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(lastTaskIn() <= 1_000);
    }

    /**
     * Sets the shadow's active network to Wi-Fi, connected or disconnected, sends the connectivity
     * broadcast, and idles the looper so the receivers run before returning.
     */
    private static void network(boolean up) {
        Context context = RuntimeEnvironment.getApplication();
        NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Going offline with the default game keeps AdSwitchManager enabled, but with m_cur_gameid
     * "other_game" it turns ads off. After pause, going offline leaves isNetConnected true,
     * showing that the paused screen no longer receives the change.
     */
    @Test
    public void offlineSwitchesAdsByGameAndOnlyResumedScreensListen() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        network(false);
        assertFalse(game.isNetConnected());
        assertTrue(AdSwitchManager.getInstance().enabled);
        network(true);
        assertTrue(game.isNetConnected());

        game.m_cur_gameid = "other_game";
        network(false);
        assertFalse(AdSwitchManager.getInstance().enabled);
        network(true);

        controller.pause();
        network(false);
        assertTrue(game.isNetConnected());
    }

    /**
     * Counts only the root's direct children tagged "BannerAd_Parent", so a duplicated container
     * would count 2.
     */
    private static int bannerContainers(GameActivity game) {
        ViewGroup root = game.findViewById(2131362575);
        int n = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if ("BannerAd_Parent".equals(root.getChildAt(i).getTag())) n++;
        }
        return n;
    }

    /**
     * Each of the four configs must suppress the banner: second switch 0, freeAd true,
     * dc_newuser_onlyvideo 1 on a fresh install, or dc_banner 0. After config() restores the
     * defaults, showBannerAd(0) must give exactly one container holding one child.
     */
    @Test
    public void bannerFollowsTheSwitchArrayFreeAdAndNewUserRules() {
        for (String off : new String[]{"{adSwitch:[1,0],dc_banner:1}", "{adSwitch:[1,1],dc_banner:1,freeAd:true}",
                "{adSwitch:[1,1],dc_banner:1,dc_newuser_onlyvideo:1}", "{adSwitch:[1,1],dc_banner:0}"}) {
            ServerConfig.getInstance().config = JSON.parseObject(off);
            // Setting firstInstallTime to now makes the install count as new, which the
            // dc_newuser_onlyvideo case depends on.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName()).firstInstallTime = System.currentTimeMillis();
            assertEquals(off, 0, bannerContainers(game()));
        }
        config();
        GameActivity game = game();
        game.showBannerAd(0);
        assertEquals(1, bannerContainers(game));
        ViewGroup container = game.findViewById(2131362575).findViewWithTag("BannerAd_Parent");
        assertEquals(1, container.getChildCount());
    }

    /**
     * setIcon's result is only seen after idling the main looper. An existing file yields a bitmap
     * 3 pixels high, and a missing file leaves the view with no drawable.
     */
    @Test
    public void setIconDecodesAPngFileAndLeavesTheImageForAMissingOne() throws Exception {
        GameActivity game = game();
        File png = new File(game.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode(PNG_2X3, Base64.DEFAULT));
        }
        ImageView view = new ImageView(game);
        game.setIcon(view, png.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());

        ImageView missing = new ImageView(game);
        game.setIcon(missing, new File(game.getCacheDir(), "none.png").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(missing.getDrawable());
    }

    /**
     * The first back press shows the toast and keeps the screen open. The second finishes it
     * without showing another toast, so the count stays 1.
     */
    @Test
    public void backPressShowsTheToastAndASecondOneLeaves() {
        GameActivity game = game();
        game.onBackPressed();
        assertEquals(game.getString(2131886580), ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(game.isFinishing());
    }
}
