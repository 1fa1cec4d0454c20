/*
 * Gates Crashlytics log output by Android log level under the FirebaseCrashlytics tag.
 */
package crashlytics;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    public final boolean isLoggable(int level) {
        // Level 4 (INFO) and above always passes, so logWarning at level 5 always logs. logDebug
        // at level 3 and logVerbose at level 2 log only if the tag is enabled for that level.
        return 4 <= level || android.util.Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void logDebug(String message) {
        if (isLoggable(3)) {
            android.util.Log.d("FirebaseCrashlytics", message, (Throwable) null);
        }
    }

    public final void logVerbose(String message) {
        if (isLoggable(2)) {
            android.util.Log.v("FirebaseCrashlytics", message, (Throwable) null);
        }
    }

    public final void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            android.util.Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
