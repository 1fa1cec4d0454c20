/*
 * Runs the action at most once per intervalMillis; the timestamp is taken after the action
 * returns, so a slow action lengthens the blocked window.
 */
package app.prefs

import android.os.SystemClock
import android.view.View

class IntervalClickListener(
    private val intervalMillis: Long,
    private val action: () -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMillis) return
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
