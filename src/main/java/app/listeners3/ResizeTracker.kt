/*
 * Holds the views of a controls layout and a compact flag, and registers a layout-change listener
 * on the container. A DeferredUpdate then calls applyMode or onWidthChanged. Null views are
 * skipped without error.
 */
package app.listeners3

import android.view.View
import android.view.ViewGroup

/**
 * Switches a controls layout into compact mode when its panels no longer fit the container
 * (LayoutChangeListener(1) decides, DeferredUpdate applies): [first] is the top panel, [start] and
 * [end] sit side by side, and [second] is the panel hidden in compact mode.
 */
class ResizeTracker(
    val container: ViewGroup,
    val first: ViewGroup?,
    val second: ViewGroup?,
    val start: View?,
    val end: View?,
) {
    var compact = false

    init {
        // Registered in init, so tracking starts as soon as the tracker is built.
        container.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
    }

    /** Shows or hides the compact-mode panel after a switch. */
    fun applyMode() {
        // GONE rather than INVISIBLE, so the hidden panel takes no space.
        second?.visibility = if (compact) View.GONE else View.VISIBLE
    }

    /** Lays the side-by-side views out again for the new width. */
    fun onWidthChanged() {
        start?.requestLayout()
        end?.requestLayout()
    }

    companion object {
        /** Width of the view plus its horizontal margins; 0 for no view. */
        @JvmStatic
        fun outerWidth(view: View?): Int {
            if (view == null) return 0
            var w = view.width
            val lp = view.layoutParams
            // Only MarginLayoutParams carry margins; for example, width 120 with margins 8 and 8
            // gives 136.
            if (lp is ViewGroup.MarginLayoutParams) w += lp.leftMargin + lp.rightMargin
            return w
        }
    }
}
