/*
 * Subclasses put their work in onSafeClick; a click on one view blocks every other
 * SafeClickListener, and a click exactly 1500 ms later is still refused, since the test is
 * strictly greater.
 */
package app.prefs

import android.os.SystemClock
import android.view.View

abstract class SafeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime > 1500L) { // 1.5s debounce shared by all instances
            lastClickTime = now
            onSafeClick()
        }
    }
    abstract fun onSafeClick()
    companion object {
        var lastClickTime = 0L
    }
}
