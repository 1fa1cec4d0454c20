/*
 * Thin wrappers over android.util.Log that share one tag, so a single logcat filter shows every
 * line; error accepts a null throwable.
 */
package logging

import android.util.Log

/** The app's log: debug, warning and error lines under one tag. */
object Logger {
    private const val TAG = "ScreenStream"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
