/*
 * Robolectric tests that drive GameActivity the way the launcher opens it. Before each test a
 * fixed server config is loaded into the ServerConfig singleton, and open() feeds that config to
 * LaunchCallback and builds GameActivity from the intent the launcher starts. The tests then check
 * what start sets up (views, banner, navigation overlay, permission request), the timed
 * interstitial that runs off the main looper and BaseActivity.touchTime, the config branches of
 * ReadyCallback, and how touches reach the Cocos2dx renderer. Static flags on GameUtil,
 * GameActivity, NavigationOverlay and the ad singletons outlive a test, so config() resets every
 * one of them first.
 */
package prirenor.fdt.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import ads.AdManager;
import ads.HtmlAdManager;

import com.alibaba.fastjson.JSON;

import game.GameUtil;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import overlay.NavigationOverlay;
import prirenor.fdt.kk.model.ServerConfig;
import widget.ListDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void config() {
        // The config uses fastjson's lenient syntax with unquoted keys. The first test relies on
        // these values: it expects interstitials enabled, a banner container and two navigation
        // entries.
        ServerConfig.getInstance().config = JSON.parseObject("{adSwitch:[1,1],dc_banner:1,dc_interstitial:1,"
                + "androidLogin:true,navigation:[{id:'1',package_name:'a.one'},{id:'2',package_name:'b.two'}]}");
        // These statics keep their values across tests in the same process, so leaving any of them
        // out would let one test's state leak into the next.
        GameUtil.showNavigation = true;
        GameUtil.useSecondActivity = false;
        GameActivity.interstitialEnabled = false;
        GameActivity.interstitialShowing = false;
        NavigationOverlay.current = null;
        HtmlAdManager.getInstance().webView = null;
        AdManager.getInstance().bannerController.bannerRef = null;
    }

    /**
     * The launcher is only constructed with get(), never set up, so its own start logic and
     * agreement dialog do not run. LaunchCallback is called directly with the current config, and
     * the intent it starts is used for the game screen.
     */
    private static ActivityController<GameActivity> open() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).get();
        new LaunchCallback(launcher, true, new ProgressDialog(launcher)).onResult(ServerConfig.getInstance().config);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start, resume and makes the window visible, so the views, ads and
        // looper tasks the tests inspect already exist when this returns.
        return Robolectric.buildActivity(GameActivity.class, next).setup();
    }

    @Test
    public void launcherOpensTheGameWithItsViewsConsentAdsAndNavigation() {
        GameActivity game = open().get();
        // The banner container tagged "BannerAd_Parent" and the navigation overlay's container are
        // both expected directly under this root.
        ViewGroup root = game.findViewById(2131362575);
        assertSame(game.getGLSurfaceView(), ((ViewGroup) game.findViewById(R.id.game_frame)).getChildAt(0));
        assertTrue(GameActivity.interstitialEnabled);
        assertNotNull(root.findViewWithTag("BannerAd_Parent"));
        assertSame(root, NavigationOverlay.current.container.getParent());
        assertEquals(2, NavigationOverlay.current.container.getChildCount());
        // The game screen must ask for READ_PHONE_STATE as the first permission of its last
        // request on start.
        assertEquals("android.permission.READ_PHONE_STATE",
                shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("candylandschool_yy", game.getSceneName());

        // ShadowDialog.getLatestDialog() returns the most recently shown dialog, so the click must
        // be what opens the ListDialog being checked.
        game.findViewById(2131362034).performClick();
        ListDialog menu = (ListDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals(2, menu.items.size());
        game.findViewById(2131362035).performClick();
        assertTrue(game.isFinishing());
    }

    /**
     * Simulates a user idle for idleMillis by backdating touchTime and clearing the showing flag,
     * then runs one second of main-looper time so the periodic check runs. It returns whether that
     * check showed an interstitial.
     */
    private static boolean tick(GameActivity game, long idleMillis) {
        GameActivity.interstitialShowing = false;
        BaseActivity.touchTime = System.currentTimeMillis() - idleMillis;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return GameActivity.interstitialShowing;
    }

    /**
     * With customAdApp true and dc_qz_int 60, 40 s of idle shows nothing and 61 s shows an ad.
     * With customAdApp false and dc_qz_int 0, the default threshold lies above 20 s and at or
     * below 27 s. A paused screen shows nothing even after 120 s.
     */
    @Test
    public void timedInterstitialFollowsServerIntervalOrDefaultAndNotWhenPaused() {
        ActivityController<GameActivity> screen = open();
        GameActivity game = screen.get();
        ServerConfig.getInstance().config.put("customAdApp", true);
        ServerConfig.getInstance().config.put("dc_qz_int", 60);
        assertFalse(tick(game, 40_000));
        assertTrue(tick(game, 61_000));
        // Showing an interstitial moves touchTime to about now, so the idle interval starts over
        // after each ad.
        assertTrue(BaseActivity.touchTime > System.currentTimeMillis() - 5_000);
        ServerConfig.getInstance().config.put("customAdApp", false);
        ServerConfig.getInstance().config.put("dc_qz_int", 0);
        assertFalse(tick(game, 20_000));
        assertTrue(tick(game, 27_000));
        // While paused the check must not show an ad. After resume, the same 120 s idle shows one
        // again.
        screen.pause();
        assertFalse(tick(game, 120_000));
        screen.resume();
        assertTrue(tick(game, 120_000));
    }

    @Test
    public void readyConfigBranches() {
        // adSwitch [0,0] with no other keys leads to no navigation overlay, no appraise request
        // and no HTML ad view.
        ServerConfig.getInstance().config = JSON.parseObject("{adSwitch:[0,0]}");
        GameActivity game = open().get();
        assertNull(NavigationOverlay.current);
        assertFalse(game.appraiseRequested);
        assertNull(HtmlAdManager.getInstance().webView);

        ServerConfig.getInstance().config = JSON.parseObject("{showAppraise:true,dc_h_open:1,dc_h_url:'https://ads.test/a'}");
        // The argument is null, so the behaviour checked below comes from the config set just
        // above.
        new ReadyCallback(game).onResult(null);
        assertTrue(game.appraiseRequested);
        HtmlAdManager html = HtmlAdManager.getInstance();
        assertEquals("https://ads.test/a", shadowOf(html.webView).getLastLoadedUrl());
        // The HTML ad panel is kept off screen at x -4000 until its page has finished loading, and
        // onPageFinished then moves it to 0.
        assertEquals(-4000f, html.rootLayout.getX(), 0f);
        shadowOf(html.webView).getWebViewClient().onPageFinished(html.webView, "https://ads.test/a");
        assertEquals(0f, html.rootLayout.getX(), 0f);
        View panel = html.rootLayout;
        // The close view detaches the panel and clears the manager's webView, so a later open
        // starts from null again.
        panel.findViewById(2131363152).performClick();
        assertNull(panel.getParent());
        assertNull(html.webView);
    }

    /**
     * Builds an event with one pointer per y value: pointer i has id i and x 10 + i. The last
     * eight obtain arguments are metaState 0, buttonState 0, x and y precision 1, deviceId 0,
     * edgeFlags 0, source 0 and flags 0.
     */
    private static MotionEvent event(int action, float... yPerPointer) {
        int n = yPerPointer.length;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 + i;
            coords[i].y = yPerPointer[i];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The view's top is 100, so the renderer receives each y plus 100. For example, down at 20
     * gives 120, and move at 30 and 60 gives 130 and 160. A pointer-down passes only the new
     * pointer (id 1, y 150), while a move passes every pointer.
     */
    @Test
    public void touchesReachTheRendererShiftedByTheViewTop() {
        GameActivity game = open().get();
        Cocos2dxGLSurfaceView view = game.getGLSurfaceView();
        Cocos2dxRenderer renderer = view.mCocos2dxRenderer;
        view.layout(0, 100, 400, 900);

        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20));
        assertEquals("down", renderer.lastAction);
        assertEquals(120f, renderer.ys[0], 0f);
        // (1 << 8) places pointer index 1 in the bits of the ACTION_POINTER_INDEX_SHIFT position,
        // marking the second pointer as the one going down.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 20, 50));
        assertEquals("down", renderer.lastAction);
        assertEquals(1, renderer.ids[0]);
        assertEquals(150f, renderer.ys[0], 0f);
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 30, 60));
        assertEquals("move", renderer.lastAction);
        assertArrayEquals(new float[]{130f, 160f}, renderer.ys, 0f);
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40));
        assertEquals("up", renderer.lastAction);
        assertEquals(140f, renderer.ys[0], 0f);

        // Touches dispatched to the activity itself must refresh touchTime, which the interstitial
        // timer measures idle time from.
        BaseActivity.touchTime = 0;
        game.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20));
        assertTrue(BaseActivity.touchTime > 0);
    }
}
