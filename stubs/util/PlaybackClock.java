// Stand-in for the private state of ExoPlayer's SntpClient (renamed here): the loader and value locks, whether the
// time offset is known, the offset itself, and the read of a new offset. No NTP server here: now() reads the
// offset between this device's wall clock and its elapsed-realtime clock.
package util;

import android.os.SystemClock;

public final class PlaybackClock {
    public static final Object lock = new Object();
    public static final Object monitor = new Object();
    public static boolean started;
    public static long startTime;

    private PlaybackClock() {
    }

    public static long now() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
