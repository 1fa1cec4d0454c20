// Stand-in for Google Cast (com.google.android.gms:play-services-cast-framework), not served here: a
// session with a Cast receiver. No Cast receiver is reachable here, so none is ever opened.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private double volume = 1.0;
    private final RemoteMediaClient client = new RemoteMediaClient();

    public double getVolume() { return volume; }

    /**
     * Only stored here; real Cast sends it to the receiver.
     */
    public void setVolume(double volume) { this.volume = volume; }

    public RemoteMediaClient getRemoteMediaClient() { return client; }
}
