// Stand-in for Firebase Remote Config com.google.firebase.remoteconfig.FirebaseRemoteConfig. There is no Remote
// Config backend here: a fetch finds no server values, so activation changes nothing and every getter returns the
// default the app set (or the static default: false, 0, "").
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    protected FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        Log.d("FirebaseRemoteConfig", "no Remote Config server: the defaults stay in force");
        return Tasks.forResult(false);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    private String value(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        // Here only true, 1, yes and on (words case-insensitive) read as true; Firebase also
        // accepts t and y.
        return v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("on");
    }

    public long getLong(String key) {
        String v = value(key);
        if (v == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        String v = value(key);
        if (v == null) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }
}
