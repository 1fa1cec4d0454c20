// Stand-in for an internal helper class of the AppLovin SDK (com.applovin.impl), not served here;
// the app calls it for two small utilities: writing one boolean preference and reading the clock.
package com.applovin.impl;

import android.content.SharedPreferences;

public final class D0_2 {
    private D0_2() {
    }

    /** Writes one boolean under key and applies the edit asynchronously. */
    public static void u(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The current wall-clock time in milliseconds. */
    public static long c() {
        return System.currentTimeMillis();
    }
}
