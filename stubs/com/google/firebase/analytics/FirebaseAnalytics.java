// Stand-in for Firebase Analytics com.google.firebase.analytics.FirebaseAnalytics. There is no analytics backend
// here: each logged event goes to the Android log (tag "FirebaseAnalytics") with its parameters, while collection
// is enabled.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", "event: " + text);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Kept only in memory, so a new process starts enabled again; Firebase persists this
        // setting across app sessions.
        this.collectionEnabled = enabled;
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.i("FirebaseAnalytics", "user property: " + name + "=" + value);
        }
    }
}
