/*
 * Reads and writes a temporary open id in the "app_settings" preferences under the key
 * "temp_open_id".
 */
package prirenor.fdt.kk.model;

import android.content.Context;
import android.content.SharedPreferences;

import appctx.AppContext;

public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    // Empty until one is made.
    public String getTempOpenId() {
        return prefs().getString("temp_open_id", "");
    }

    public void setTempOpenId(String tempOpenId) {
        // Stored with apply, so the new value is readable at once from these preferences while the
        // disk write finishes later.
        prefs().edit().putString("temp_open_id", tempOpenId).apply();
    }
}
