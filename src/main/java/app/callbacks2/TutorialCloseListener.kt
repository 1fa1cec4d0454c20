/*
 * Closes the tutorial screen on click; mode 0 and every other mode take the same path, finishing
 * the InnerTutorialActivity the listener was built with.
 */
package app.callbacks2

import android.view.View
import com.pelvalix.mirroring.cast.tv.activities.InnerTutorialActivity

class TutorialCloseListener(
    private val activity: InnerTutorialActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                InnerTutorialActivity.initialIndex
                activity.finish()
            }
            else -> {
                InnerTutorialActivity.initialIndex
                activity.finish()
            }
        }
    }
}
