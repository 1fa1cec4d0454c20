// Stand-in for WorkManager's Logger.LogcatLogger under its R8-renamed name (androidx.work.r_2; the app's copy of
// WorkManager code reaches Logger's get() = h() through it too): logs at or above a minimum Android log level.
// WhisperLink's PlatformManager hands one with level 0 (everything) to its service-XML registry.
package androidx.work;

import android.util.Log;

public class r_2 extends Logger {
    public final int minLevel;

    public r_2(int minLevel) {
        this.minLevel = minLevel;
    }

    /**
     * Only info honours minLevel; WorkManager's LogcatLogger filters error and warning by level
     * too.
     */
    @Override
    public void f(String tag, String message) {
        if (minLevel <= Log.INFO) {
            super.f(tag, message);
        }
    }
}
