/*
 * Forwards every shared-preference change, with the preferences and the changed key, to the mapper
 * so it can update its mapping.
 */
package io.bidmachine;

import android.content.SharedPreferences;

final class PreferencesChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final SharedPreferencesMapper mapper;

    PreferencesChangeListener(SharedPreferencesMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        mapper.updateMapper(sharedPreferences, key);
    }
}
