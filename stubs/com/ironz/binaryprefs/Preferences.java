// Stand-in for binaryprefs' Preferences (com.ironz.binaryprefs, not served here): the store's interface,
// a SharedPreferences whose edit() gives a PreferencesEditor.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

public interface Preferences extends SharedPreferences {
    @Override
    PreferencesEditor edit();
}
