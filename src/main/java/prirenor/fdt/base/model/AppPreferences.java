/*
 * Singleton over the "app_settings" preference file, which AppSettings and UserSession also open;
 * counters are ints raised by one, and every write uses apply, so it reaches disk asynchronously.
 */
package prirenor.fdt.base.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import appctx.AppContext;

// User and ad counters and flags, kept in SharedPreferences.
public final class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call, so AppContext.context must be set before any method here runs.
     */
    private static SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Reads the stored value, 0 when absent, and writes it plus one, so the first call stores 1.
     */
    private static void increment(String key) {
        prefs().edit().putInt(key, prefs().getInt(key, 0) + 1).apply();
    }

    public long getApkInstallMillis() {
        Context context = AppContext.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives 0, so isNewuser measures from the epoch and returns false.
            return 0L;
        }
    }

    // A user is new during the first day after install.
    public boolean isNewuser() {
        // Example: installed at 1,000 ms and now 86,400,999 ms, the difference 86,399,999 is below
        // 86,400,000, so the user still counts as new.
        return System.currentTimeMillis() - getApkInstallMillis() < DateUtils.DAY_IN_MILLIS;
    }

    // How many times the app has been used (left via onStop).
    public int appUserTime() {
        return prefs().getInt("use_times", 0);
    }

    public void onStop() {
        increment("use_times");
    }

    public void saveRequestPermissionsTime() {
        prefs().edit().putLong("request_permissions_time", System.currentTimeMillis()).apply();
    }

    // type 0: banner, 1: full-screen ad
    public void updateAdShowCountInfo(int type) {
        // Each type has its own key; type 1 raises "ad_show_count_1".
        increment("ad_show_count_" + type);
    }

    public void updateAdClickCount(int type) {
        increment("ad_click_count_" + type);
    }

    public boolean isSendAdIds() {
        return prefs().getBoolean("send_ad_ids", false);
    }

    public void setSendAdIds(boolean sent) {
        prefs().edit().putBoolean("send_ad_ids", sent).apply();
    }
}
