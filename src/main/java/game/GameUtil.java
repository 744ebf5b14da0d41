/*
 * Instances carry one game's id, code, open flag and a weak reference to an activity. The static
 * methods read server config strings and decide whether each ad type may show. The static flags
 * are public fields that other code sets.
 */
package game;

import android.content.Context;

import java.lang.ref.WeakReference;

import prirenor.fdt.base.BaseActivity;
import prirenor.fdt.base.model.AdConfig;
import prirenor.fdt.kk.model.ServerConfig;

// Per-game state, plus the game flags and ad gates taken from the loaded config.
public class GameUtil {
    public static boolean useSecondActivity;
    public static boolean showNavigation;
    public static boolean stopBannerAd;

    public String gameId;
    public int code;
    public boolean enabled;
    /**
     * The reference is weak, so this object does not keep a finished activity in memory, and get()
     * can return null.
     */
    public WeakReference<BaseActivity> activityRef;

    public boolean isMiniGameOpen() {
        return enabled;
    }

    // "" when the config has no such value.
    public static String getConfigValue(Context context, String key) {
        // The context argument is never read; the value comes from the ServerConfig singleton.
        return ServerConfig.getInstance().getServerAdConfigString(key);
    }

    public static boolean isBannerEnabled() {
        return isAdOn("dc_banner");
    }

    public static boolean isSplashAdEnabled() {
        return isAdOn("dc_splash");
    }

    public static boolean isInterstitialEnabled() {
        return isAdOn("dc_interstitial");
    }

    /**
     * An ad type is on only when the user is not ad-free and its server value equals exactly 1. A
     * value of 0, 2 or any other number turns it off.
     */
    private static boolean isAdOn(String key) {
        return !AdConfig.getInstance().isFreeAd() && AdConfig.getInstance().getServerAdConfig(key) == 1;
    }
}
