/*
 * Drives GameActivity2 through Robolectric: it is launched from the launcher, intent extras are
 * routed to JavaScript calls on its web view, the page is reloaded, back presses are handled, and
 * fullscreen video is shown and hidden. A page load is simulated by calling the web view's chrome
 * and view clients by hand. The JavaScript last evaluated then shows which page call ran. The
 * static pageLoaded and inShop flags, and the launcher config, outlive a single activity, so they
 * are reset around every test.
 */
package prirenor.fdt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.task.TaskRunnable;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GameActivity2Test {

    /**
     * The method runs both before and after each test, so even a failed test leaves clean static
     * state for the next one.
     */
    @Before
    @After
    public void resetScreenState() {
        new LauncherActivityTest().resetConfig();
        GameActivity2.pageLoaded = false;
        GameActivity2.inShop = false;
    }

    private static GameActivity2 open(Intent intent) {
        // setup takes the activity through create, start and resume, which is where the intent
        // extras are first handled.
        return Robolectric.buildActivity(GameActivity2.class, intent).setup().get();
    }

    private static Intent extras(String type, String body) {
        return new Intent().putExtra("type", type).putExtra("body", body);
    }

    // The page finishes loading: the web view reports it to its clients.
    private static ShadowWebView loadPage(GameActivity2 screen) {
        ShadowWebView web = shadowOf(screen.webView);
        // Progress 100 and the page-finished callback are both delivered, so the screen sees the
        // same signals a real load would send.
        web.getWebChromeClient().onProgressChanged(screen.webView, 100);
        web.getWebViewClient().onPageFinished(screen.webView, web.getLastLoadedUrl());
        return web;
    }

    @Test
    public void opensAsTheLauncherStartsItAndHidesTheCover() throws Exception {
        // Pressing the positive button in the launcher produces the intent that opens this screen.
        Intent next = LauncherActivityTest.nextScreen(
                LauncherActivityTest.startLauncher(LauncherActivity.class, DialogInterface.BUTTON_POSITIVE));
        GameActivity2 screen = open(next);
        assertEquals("file:///android_asset/index.html", shadowOf(screen.webView).getLastLoadedUrl());
        View cover = screen.findViewById(2131362573);
        // At 1100 ms the cover is still shown, and by 1200 ms it has been hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, cover.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, cover.getVisibility());
    }

    @Test
    public void intentBranches() {
        // The page named in body is asked for before the page is ready, so the call waits for it.
        GameActivity2 screen = open(extras(null, "{\"extra\":{\"page\":\"level2\"}}"));
        // Before the load, d holds one entry, and after the load it is null and the navigation
        // script has run.
        assertEquals(1, screen.webView.d.size());
        assertEquals("window.navigateToPage&&navigateToPage.apply(null,[\"level2\"])", loadPage(screen).getLastEvaluatedJavascript());
        assertNull(screen.webView.d);
        assertFalse(GameActivity2.inShop);

        // A body without a page asks for nothing; type formall opens the shop once the page is loaded.
        GameActivity2.pageLoaded = false;
        screen = open(extras("formall", "{\"extra\":{}}"));
        assertTrue(screen.webView.d.isEmpty());
        assertEquals("window.goToShop&&goToShop.apply(null,null)", loadPage(screen).getLastEvaluatedJavascript());
        assertTrue(GameActivity2.inShop);

        // On a new intent: formall opens the shop at once, another type does nothing.
        GameActivity2.inShop = false;
        screen = open(new Intent());
        ShadowWebView web = loadPage(screen);
        // A plain intent evaluates no script even after the page has loaded.
        assertNull(web.getLastEvaluatedJavascript());
        screen.onNewIntent(extras("other", null));
        assertNull(web.getLastEvaluatedJavascript());
        screen.onNewIntent(extras("formall", null));
        assertEquals("window.goToShop&&goToShop.apply(null,null)", web.getLastEvaluatedJavascript());
        assertTrue(GameActivity2.inShop);
    }

    @Test
    public void kind10ReloadsThePageAndQueuesCallsUntilItHasLoadedAgain() {
        GameActivity2 screen = open(new Intent());
        ShadowWebView web = loadPage(screen);
        // Kind 10 reloads the page, so calls made after it produce no script until the page loads
        // again.
        new TaskRunnable(screen.webView, 10).run();
        assertEquals(1, web.getReloadInvocations());
        screen.webView.e("resume", null);
        assertNull(web.getLastEvaluatedJavascript());
        loadPage(screen);
        assertEquals("window.resume&&resume.apply(null,null)", web.getLastEvaluatedJavascript());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        GameActivity2 screen = open(new Intent());
        // The warning text that each press, except the exiting one, shows as a toast.
        String tip = screen.getString(2131886580);
        screen.onBackPressed();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The first press is older than two seconds: this one only warns again.
        screen.lastBackPressTime = System.currentTimeMillis() - 2100;
        ShadowToast.reset();
        screen.onBackPressed();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // This press follows the previous one within two seconds, so the screen finishes.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullscreenVideoOnAndOffSurvivesTheOrientationChange() {
        ActivityController<GameActivity2> controller = Robolectric.buildActivity(GameActivity2.class, new Intent()).setup();
        GameActivity2 screen = controller.get();
        // Both flags have to be set while video is shown, and both cleared once it is hidden.
        int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        View content = screen.findViewById(2131362872);
        View videoParent = screen.findViewById(2131363133);

        // Showing a custom view switches to fullscreen landscape, shows the video parent and hides
        // the content.
        screen.chromeClient.onShowCustomView(new FrameLayout(screen), () -> { });
        assertEquals(fullscreen, screen.getWindow().getAttributes().flags & fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(View.VISIBLE, videoParent.getVisibility());
        assertEquals(View.INVISIBLE, content.getVisibility());

        // the screen handles the rotation itself: the same screen goes on showing the video
        Configuration landscape = new Configuration(screen.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The controller still holds the same instance after the change, so the video views need
        // no rebuild.
        controller.configurationChange(landscape);
        assertSame(screen, controller.get());
        assertEquals(View.VISIBLE, videoParent.getVisibility());

        // Hiding the custom view clears both flags, returns to portrait and swaps the visibility
        // of the two views back.
        screen.chromeClient.onHideCustomView();
        assertEquals(0, screen.getWindow().getAttributes().flags & fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals(View.INVISIBLE, videoParent.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
