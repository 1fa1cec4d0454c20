// Stand-in for AndroidX WorkManager's Logger with the renamed members the app's copy of WorkManager code calls
// (h = get, f = info, g = error, l = warning); the served library can't be reached under these names.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger h() {
        return INSTANCE;
    }

    public void f(String tag, String message) {
        Log.i(tag, message);
    }

    public void g(String tag, String message) {
        Log.e(tag, message);
    }

    public void g(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void l(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
