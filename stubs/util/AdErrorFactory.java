// Stand-in for Amazon WhisperLink's logging helper (com.amazon.whisperlink.util.Log, renamed here),
// not served: writes tagged debug/info/warning/error lines to the Android log.
package util;

import android.util.Log;

public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, String.valueOf(message), error);
    }

    public static void info(String tag, String message, Throwable error) {
        Log.i(tag, String.valueOf(message), error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, String.valueOf(message), error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
