/*
 * Holds the ad state that the listener classes read and write: activity and banner weak
 * references, show and click flags, counters and listeners. It also has helpers that post banner
 * layout work to the UI thread, check whether the banner is visible, and call an optional helper
 * class by reflection. A reflective call catches any failure and only logs it, except for one case
 * that still completes the caller's callback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import ads.AdManager;

import guzml.ukg.rq.CompletionHandler;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

import prirenor.fdt.base.GameActivity;
import prirenor.fdt.base.model.AdConfig;
import prirenor.fdt.base.model.AppPreferences;

public final class AdController2 {
    public boolean loading;
    public boolean invertY;
    public LoadCallback loadCallback;
    public ConfigCallback configCallback;
    public AdListener2 adListener;
    public BannerAdListener bannerListener;
    public AdManager adHolder;
    public boolean adShowing, adClicked;
    public AdListener2 interstitialListener;
    public BannerAdListener bannerAdListener;
    public List loadedItems;
    public WeakReference activityRef, bannerRef;
    public long lastClickTime;
    public int retryCount, clickCount;
    public boolean clicked, closed;

    /**
     * Does nothing unless an activity is still referenced and a banner reference exists, though
     * the banner view itself may already be collected. AdLayoutUpdater mode 0 is posted to the UI
     * thread because view changes belong there.
     */
    public final void refreshBanner() {
        if (activityRef != null && activityRef.get() != null && bannerRef != null) {
            ((GameActivity) activityRef.get()).runOnUiThread(new AdLayoutUpdater(this, 0));
        }
    }

    /**
     * True only while the banner view is alive and exactly VISIBLE; INVISIBLE and GONE both count
     * as not showing.
     */
    public final boolean isBannerShowing() {
        return bannerRef != null && bannerRef.get() != null && ((View) bannerRef.get()).getVisibility() == View.VISIBLE;
    }

    /**
     * loadedItems must be non-null or this throws. All three conditions must hold: a new user with
     * the marker in the list and appUserTime 99 gives true, while appUserTime 100 gives false.
     */
    public final boolean shouldSkipNewUserAd() {
        return loadedItems.contains("786") && AppPreferences.getInstance().isNewuser() && AppPreferences.getInstance().appUserTime() < 100;
    }

    /**
     * The call goes through invokeReflective, so if the helper class or method is absent, nothing
     * is shown and only a log line results; adHolder fills the listener argument.
     */
    public final void showFullScreenNativeAd(Activity activity) {
        invokeReflective(
                "fun.btrm.isll.bfmgl.AdHelper",
                "showFullNativeAd",
                new Class[]{Activity.class, AdListener.class, Integer.class},
                activity, adHolder, AdConfig.getInstance().getServerAdConfig("dc_h2_cprec")
        );
    }

    /**
     * Each call creates a fresh instance with the no-argument constructor and invokes the public
     * method on it. Any exception from the lookup, the construction or the call itself is caught
     * here.
     */
    public static void invokeReflective(String className, String methodName, Class[] paramTypes, Object... args) {
        try {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName, paramTypes);
            method.invoke(clazz.newInstance(), args);
        } catch (Exception e) {
            Log.d("ReflectionCall", "ERR: className :" + className + " m:" + methodName);
            // the OAID lookup must still report back when the helper is missing
            if (methodName.equals("getDeviceIds")) {
                if (className.equals("com.yywl.libs.oaid.MiitHelper")) {
                    ((CompletionHandler) args[1]).complete("");
                }
            }
        }
    }
}
