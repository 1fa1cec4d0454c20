// Stand-in for binaryprefs' PreferencesEditor (com.ironz.binaryprefs, not served here): a SharedPreferences.Editor
// whose setters return the editor itself.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Lacks binaryprefs' putByte, putShort, putChar, putDouble and putPersistable setters.
 */
public interface PreferencesEditor extends SharedPreferences.Editor {
    @Override
    PreferencesEditor putString(String key, String value);

    @Override
    PreferencesEditor putStringSet(String key, Set<String> values);

    @Override
    PreferencesEditor putInt(String key, int value);

    @Override
    PreferencesEditor putLong(String key, long value);

    @Override
    PreferencesEditor putFloat(String key, float value);

    @Override
    PreferencesEditor putBoolean(String key, boolean value);

    @Override
    PreferencesEditor remove(String key);

    @Override
    PreferencesEditor clear();
}
