// Stand-in for a renamed internal of Amazon WhisperLink (not served): its log and metrics helper: lines go to the Android log, metrics are logged.
package k2;

import android.util.Log;

public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static void logDebug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void logInfo(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public static void logWarn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void recordMetric(String name, int type, double value) {
        Log.d("Metrics", name + " type=" + type + " value=" + value);
    }

    public static void startTrace() {
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
