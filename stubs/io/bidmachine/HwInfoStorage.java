// Stand-in for BidMachine's hardware info store: values by key in shared preferences; null removes.
package io.bidmachine;

import android.content.Context;

class HwInfoStorage {

    private static final String PREFS = "BidMachineHwInfo";

    static String getHwInfo(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    static void setHwInfo(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
