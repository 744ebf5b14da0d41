// Stand-in for BidMachine's shared preferences mapper: keeps the mapped values in step with the prefs.
package io.bidmachine;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

class SharedPreferencesMapper {

    final Map<String, Object> values = new HashMap<>();

    /** A null key (the prefs were cleared) reloads every value. */
    void updateMapper(SharedPreferences preferences, String key) {
        if (key == null) {
            values.clear();
            values.putAll(preferences.getAll());
        } else if (preferences.contains(key)) {
            values.put(key, preferences.getAll().get(key));
        } else {
            values.remove(key);
        }
    }
}
