// Stand-in for Amazon WhisperLink's logging helper (com.amazon.whisperlink.util.Log, renamed here),
// not served: writes tagged debug/info/warning/error lines to the Android log, through the platform's log handler
// once one is set.
package util;

import android.util.Log;

public final class AdErrorFactory {
    public static platform.AndroidLogHandler logHandler;

    private AdErrorFactory() {
    }

    private static boolean handled(int priority, String tag, String message, Throwable error) {
        platform.AndroidLogHandler handler = logHandler;
        if (handler != null) {
            handler.log(priority, tag, String.valueOf(message), error);
        }
        return handler != null;
    }

    public static void debug(String tag, String message, Throwable error) {
        if (!handled(Log.DEBUG, tag, message, error)) {
            Log.d(tag, String.valueOf(message), error);
        }
    }

    public static void info(String tag, String message, Throwable error) {
        if (!handled(Log.INFO, tag, message, error)) {
            Log.i(tag, String.valueOf(message), error);
        }
    }

    public static void warn(String tag, String message, Throwable error) {
        if (!handled(Log.WARN, tag, message, error)) {
            Log.w(tag, String.valueOf(message), error);
        }
    }

    public static void error(String tag, String message, Throwable error) {
        if (!handled(Log.ERROR, tag, message, error)) {
            Log.e(tag, String.valueOf(message), error);
        }
    }
}
