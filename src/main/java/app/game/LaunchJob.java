package app.game;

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
 * Loads the settings file shipped in the assets into the config singletons and the game flags,
 * then hands the config to LaunchCallback on the UI thread: null when it cannot be read.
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

    @Override
    public void run() {
        JSONObject config = null;
        try (InputStream in = activity.getAssets().open("config.json")) {
            config = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            ServerConfig.getInstance().config = config;
            GameUtil.useSecondActivity = config.getBooleanValue("useSecondActivity");
            GameUtil.showNavigation = config.getBooleanValue("showNavigation");
            GameUtil.stopBannerAd = config.getBooleanValue("stopBannerAd");
        } catch (Exception e) {
            Log.w("LaunchJob", "config not read", e);
            config = null;
        }
        Object result = config;
        activity.runOnUiThread(() -> new LaunchCallback(activity, needInitSdk, dialog).onResult(result));
    }
}
