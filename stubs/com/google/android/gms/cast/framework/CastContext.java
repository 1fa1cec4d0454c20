// Stand-in for Google Cast (com.google.android.gms:play-services-cast-framework), not served here:
// the app's Cast entry point. No Cast receivers are on this network, so the state stays
// NO_DEVICES_AVAILABLE (TVs are found through Connect SDK).
package com.google.android.gms.cast.framework;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastContext {
    private static CastContext shared;
    private final List<CastStateListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized CastContext getSharedInstance() {
        if (shared == null) shared = new CastContext();
        return shared;
    }

    /**
     * Fixed at NO_DEVICES_AVAILABLE here, unlike Cast, which reports the live device and session
     * state.
     */
    public int getCastState() { return CastState.NO_DEVICES_AVAILABLE; }

    public void addCastStateListener(CastStateListener listener) {
        listeners.add(listener);
        listener.onCastStateChanged(getCastState());
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }
}
