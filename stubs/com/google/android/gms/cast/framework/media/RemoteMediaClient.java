// Stand-in for Google Cast (com.google.android.gms:play-services-cast-framework), not served here:
// media control on a Cast receiver. Keeps its own play state; progress listeners get it on change.
package com.google.android.gms.cast.framework.media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public abstract static class Callback {
        public void onStatusUpdated() { }
    }

    private boolean playing;
    private long durationMs;
    private final List<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public boolean isPlaying() { return playing; }
    public boolean isBuffering() { return false; }
    public long getStreamDuration() { return durationMs; }

    public void play() { playing = true; changed(); }
    public void pause() { playing = false; changed(); }
    public void stop() { playing = false; changed(); }

    public void registerCallback(Callback callback) { callbacks.add(callback); }
    public void unregisterCallback(Callback callback) { callbacks.remove(callback); }

    /**
     * periodMs is ignored and listeners are never called here; real Cast calls them about every
     * periodMs while media plays.
     */
    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        if (!progressListeners.contains(listener)) progressListeners.add(listener);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) { progressListeners.remove(listener); }

    private void changed() {
        for (Callback c : callbacks) c.onStatusUpdated();
    }
}
