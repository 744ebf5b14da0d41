package app.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import game.GameUtil;

import prirenor.fdt.base.LaunchCallback;
import prirenor.fdt.base.LauncherActivity;
import prirenor.fdt.kk.model.ServerConfig;

/**
 * Hands the config its launcher loaded (loadConfig) to LaunchCallback on the UI thread: null when
 * it could not be read.
 */
public final class LaunchJob implements Runnable {
    public final LauncherActivity activity;
    public final boolean needInitSdk;
    public final ProgressDialog dialog;

    public LaunchJob(LauncherActivity activity, boolean needInitSdk, ProgressDialog dialog) {
        this.activity = activity;
        this.needInitSdk = needInitSdk;
        this.dialog = dialog;
    }

    /**
     * Loads the settings file shipped in the assets into the config singletons and the game flags.
     * An unreadable or empty file gives null and leaves them as they were.
     */
    public static JSONObject loadConfig(Activity activity) {
        try (InputStream in = activity.getAssets().open("config.json")) {
            JSONObject config = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (config == null || config.isEmpty()) {
                return null;
            }
            ServerConfig.getInstance().config = config;
            GameUtil.useSecondActivity = config.getBooleanValue("useSecondActivity");
            GameUtil.showNavigation = config.getBooleanValue("showNavigation");
            GameUtil.stopBannerAd = config.getBooleanValue("stopBannerAd");
            return config;
        } catch (Exception e) {
            Log.w("LaunchJob", "config not read", e);
            return null;
        }
    }

    @Override
    public void run() {
        Object result = activity.config;
        activity.runOnUiThread(() -> new LaunchCallback(activity, needInitSdk, dialog).onResult(result));
    }
}
