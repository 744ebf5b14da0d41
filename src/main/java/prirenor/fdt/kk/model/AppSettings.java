/*
 * Keeps the user-agreement flag in the "app_settings" preferences and reads the appraise flag from
 * the loaded server config.
 */
package prirenor.fdt.kk.model;

import android.content.Context;
import android.content.SharedPreferences;

import appctx.AppContext;

public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public boolean isConfirmUserAgreement() {
        // False until true has been stored, so the launcher shows the agreement dialog on a first
        // launch.
        return prefs().getBoolean("confirm_user_agreement", false);
    }

    public void setConfirmUserAgreement(boolean confirmed) {
        prefs().edit().putBoolean("confirm_user_agreement", confirmed).apply();
    }

    public boolean isShowAppraise() {
        // False while the config lacks "showAppraise", because getBooleanValue treats a missing
        // key as false.
        return ServerConfig.getInstance().config.getBooleanValue("showAppraise");
    }
}
