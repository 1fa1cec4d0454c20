/*
 * Drops clicks within 800 ms of the end of the last accepted action; the action's return value is
 * ignored, so any lambda fits.
 */
package app.prefs

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    private val action: () -> Any?
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 800) return
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
