/*
 * The thread only posts to the main looper and ends, so the timer's start is called on the main
 * thread.
 */
package app.prefs

import android.os.Handler
import android.os.Looper
import platform.ErrorCooldownGuard

/** Starts the guard's cooldown: an ExpiryTimer on the main looper that clears the flag. */
class ErrorGuardThread(private val guard: ErrorCooldownGuard) : Thread() {
    override fun run() {
        Handler(Looper.getMainLooper()).post { ExpiryTimer(guard).start() }
    }
}
