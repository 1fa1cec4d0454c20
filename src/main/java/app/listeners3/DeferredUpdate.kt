/*
 * Runnable that calls one of two tracker methods; any kind other than 5 takes the width path.
 */
package app.listeners3

/** Layout update posted by LayoutChangeListener(1): kind 5 applies the compact mode, else the new width. */
class DeferredUpdate(
    val tracker: ResizeTracker,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> tracker.applyMode()
            else -> tracker.onWidthChanged()
        }
    }
}
