/*
 * Robolectric tests of GameActivity's ads: an interstitial's show, click and close, the follow-up
 * a close picks by customAdType, the banner's show, error refresh and re-request, and a single
 * upload of device ids. setUp resets two singletons, writes a config and an Android id, then
 * builds the activity. Counts are read from the app_settings preferences, and the main looper is
 * idled wherever the checked work is posted.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.AdManager;
import app.task.TaskRunnable;

import com.alibaba.fastjson.JSON;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import prirenor.fdt.base.BaseActivity;
import prirenor.fdt.base.GameActivity;
import prirenor.fdt.base.model.AppPreferences;
import prirenor.fdt.kk.model.ServerConfig;
import sdk.GameSdk;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {
    private GameActivity activity;
    private ViewGroup content;

    @Before
    public void setUp() throws Exception {
        // Reflection clears each class's static instance field, since a singleton kept from an
        // earlier test would carry its ad flags and overlay view into this one.
        for (Class<?> c : new Class<?>[]{AdManager.class, CountdownOverlay.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        config(2);
        // Written before the activity is built, because startedAdsPreloadAndUploadTheDeviceIdsOnce
        // expects this exact id in GameSdk.config after creation.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1f3");
        // consent passes in onCreate, so the screen starts its ads and asks for the banner
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * Each call replaces the whole config object, so adSwitch and dc_banner are rewritten
     * unchanged and only customAdType differs between calls.
     */
    private static void config(int customAdType) {
        ServerConfig.getInstance().config = JSON.parseObject(
                "{\"adSwitch\":[1,1],\"dc_banner\":1,\"customAdType\":" + customAdType + "}");
    }

    /**
     * An absent key reads 0, so a first show or click makes the counter 1.
     */
    private int count(String key) {
        return activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getInt(key, 0);
    }

    private View lastChild(ViewGroup group) {
        return group.getChildAt(group.getChildCount() - 1);
    }

    /**
     * The ad is taken to be content's last child; the tests click its first child to close it and
     * the ad itself to count a click.
     */
    private ViewGroup showInterstitial() {
        AdManager.getInstance().showInterstitial(activity);
        return (ViewGroup) lastChild(content);
    }

    @Test
    public void fullScreenAdShowClickClose() {
        AdController2 proxy = AdManager.getInstance().adProxy;
        int before = content.getChildCount();
        ViewGroup ad = showInterstitial();
        assertTrue(proxy.adShowing);
        assertFalse(GameActivity.isActivityResumed);
        assertEquals(1, count("ad_show_count_1"));

        ad.performClick();
        assertTrue(proxy.adClicked);
        assertEquals(1, count("ad_click_count_1"));

        // Zeroed so that the later check proves the close wrote fresh times into both fields.
        BaseActivity.touchTime = 0;
        BaseActivity.onResumeTime = 0;
        // Switched between show and close, so any follow-up the close picks sees 0; the final
        // check then rests on the earlier click, not on the config.
        config(0);
        ad.getChildAt(0).performClick();
        assertEquals(before, content.getChildCount());
        assertTrue(GameActivity.isActivityResumed);
        assertTrue(BaseActivity.touchTime > 0 && BaseActivity.onResumeTime > 0);
        assertFalse(proxy.adShowing || proxy.adClicked);
        // the click skipped the countdown that customAdType 0 names
        shadowOf(Looper.getMainLooper()).idle();
        // Checked only after the idle above, so an overlay posted to the looper would already be
        // attached here.
        assertNull(CountdownOverlay.getInstance().view);
    }

    @Test
    public void followUpAfterCloseByCustomAdType() {
        int before = content.getChildCount();
        showInterstitial().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, content.getChildCount());
        assertNull(CountdownOverlay.getInstance().view);

        config(1);
        showInterstitial().getChildAt(0).performClick();
        assertEquals(before + 1, content.getChildCount());
        // the native ad reports to the manager; closing it leaves the screen as it was
        AdManager.getInstance().adProxy.adShowing = true;
        ((ViewGroup) lastChild(content)).getChildAt(0).performClick();
        // adShowing was forced true just before the click, so the next assertion shows that the
        // native view's close cleared the manager's flag.
        assertEquals(before, content.getChildCount());
        assertFalse(AdManager.getInstance().adProxy.adShowing);

        config(0);
        showInterstitial().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView overlay = CountdownOverlay.getInstance().view;
        assertSame(content, overlay.getParent());
        assertEquals("3", overlay.getText().toString());
        // Four seconds of looper time is enough for the overlay to remove itself from content.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertNull(overlay.getParent());

        // splash listener: after a click, later closes show no follow-up
        AdListener2 splash = AdManager.getInstance().adProxy.adListener;
        // The click comes before the close while customAdType is still 0, so a countdown would
        // appear unless the click suppresses it.
        splash.onAdClick();
        splash.onAdClose();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CountdownOverlay.getInstance().view);
    }

    @Test
    public void bannerShowLoadErrorClickAndHide() {
        AdController2 banner = AdManager.getInstance().bannerController;
        ViewGroup container = (ViewGroup) banner.bannerRef.get();
        ViewGroup root = activity.findViewById(0x7f0a030f);
        assertSame(container, lastChild(root));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(1, count("ad_show_count_0"));

        container.getChildAt(0).performClick();
        assertEquals(1, count("ad_click_count_0"));
        assertTrue(banner.lastClickTime > 0);

        // an error refreshes the banner: the old one goes, a new one shows
        View placeholder = container.getChildAt(0);
        banner.bannerListener.onAdError();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotSame(placeholder, container.getChildAt(0));
        // The count going from 1 to 2 shows that the replacement counts as a new show.
        assertEquals(2, count("ad_show_count_0"));

        // the ad wait ends: the banner is hidden, then asked for again; the layout ran only once
        root.addView(new View(activity));
        CCJsApi.bannerShown = true;
        placeholder = container.getChildAt(0);
        new TaskRunnable(activity, "ad").run();
        assertEquals(View.INVISIBLE, activity.findViewById(0x7f0a0329).getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotSame(placeholder, container.getChildAt(0));
        // Three shows by now: setUp's request, the error refresh and this re-request.
        assertEquals(3, count("ad_show_count_0"));
        // The view added to root above stays after the container, so the container was not
        // appended again.
        assertFalse(container == lastChild(root));

        // a banner that loads after the screen has gone changes nothing
        banner.activityRef.clear();
        // Nothing is asserted after this call, so completing without an exception is the whole
        // check.
        banner.bannerListener.onAdLoaded();
    }

    @Test
    public void startedAdsPreloadAndUploadTheDeviceIdsOnce() {
        assertEquals("preLoad GameActivity", ShadowLog.getLogsForTag("AdHelper").get(0).msg);
        assertEquals("a1f3", GameSdk.config.getString("androidId"));
        assertTrue(AppPreferences.getInstance().isSendAdIds());

        // A second build with GameSdk.config cleared must leave it null, because the sent flag
        // checked above is already set.
        GameSdk.config = null;
        Robolectric.buildActivity(GameActivity.class).setup();
        assertNull(GameSdk.config);
    }
}
