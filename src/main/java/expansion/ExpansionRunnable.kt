/*
 * Applies bounds captured at post time when it runs later; a top of 40 and a bottom of 340 give a
 * height of 300.
 */
package expansion

import com.pelvalix.mirroring.cast.tv.audios.ui.view.ExpansionLayout

/** Posted by LayoutChangeListener: sets the expanded layout's height to its content's (bottom - top). */
class ExpansionRunnable(
    val layout: ExpansionLayout,
    val bottom: Int,
    val top: Int,
) : Runnable {
    override fun run() {
        layout.setHeight(bottom - top)
    }
}
