/*
 * Reacts to a boolean result during the splash screen, chosen by mode. Mode 0 can hide a layout,
 * and the other modes move the splash activity on to the next screen.
 */
package app.callbacks2

import android.view.View
import android.widget.LinearLayout
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity

class SplashCallback(
    val splashActivity: SplashActivity,
    val mode: Int
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        when (mode) {
            0 -> {
                val accepted = p1
                // A false result hides the binding's layout, and the !! requires the binding to be
                // non-null. A true result leaves the layout as it is.
                if (!accepted) {
                    val binding = splashActivity.binding!!
                    (binding.layout as LinearLayout).visibility = View.GONE
                }
                Unit
            }

            1 -> {
                val shown = p1
                // Mode 1 navigates only when the result is false and does nothing on true.
                if (!shown) {
                    val runnable2 = SplashActivity.runnable
                    splashActivity.navigateNext()
                }
                Unit
            }

            else -> {
                val shown = p1
                // Both outcomes call navigateNext, so this mode always moves on.
                if (shown) {
                    val runnable3 = SplashActivity.runnable
                    splashActivity.navigateNext()
                } else {
                    val runnable4 = SplashActivity.runnable
                    splashActivity.navigateNext()
                }
                Unit
            }
        }
    }
}
