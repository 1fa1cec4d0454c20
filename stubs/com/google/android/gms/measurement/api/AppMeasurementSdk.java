// Stand-in for Google Analytics for Firebase's com.google.android.gms.measurement.api.AppMeasurementSdk. There is no
// measurement service here: a logged event goes to the Android log and to the registered event listeners.
package com.google.android.gms.measurement.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {
    private static AppMeasurementSdk instance;
    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The context argument is ignored in this stub, unlike the library, which uses it to create
     * its single shared instance.
     */
    public static synchronized AppMeasurementSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppMeasurementSdk();
        }
        return instance;
    }

    public void logEvent(String origin, String name, Bundle params) {
        Log.i("AppMeasurement", "event " + name + " from " + origin + ": " + params);
        long timestamp = System.currentTimeMillis();
        for (OnEventListener listener : listeners) {
            listener.onEvent(origin, name, params, timestamp);
        }
    }

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        listeners.add(listener);
    }

    public void unregisterOnMeasurementEventListener(OnEventListener listener) {
        listeners.remove(listener);
    }

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestamp);
    }
}
