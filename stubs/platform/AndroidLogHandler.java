// Stand-in for Amazon WhisperLink's Android log handler (renamed; not served): debug lines go to the Android log
// only when the app is debuggable; the other levels always do.
package platform;

import android.util.Log;

public class AndroidLogHandler {
    public boolean debuggable;

    public void log(int priority, String tag, String message, Throwable error) {
        if (priority <= Log.DEBUG && !debuggable) {
            return;
        }
        Log.println(priority, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
    }
}
