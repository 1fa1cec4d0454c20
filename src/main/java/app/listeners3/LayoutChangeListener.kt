package app.listeners3

import android.view.View
import android.view.ViewGroup
import com.pelvalix.mirroring.cast.tv.audios.ui.view.ExpansionLayout
import expansion.ExpansionRunnable

/**
 * OnLayoutChangeListener whose behaviour is selected by `kind`:
 *
 *   0 — on a size change, re-positions the shown popup of a PopupAnchorView.
 *   1 — switches a ResizeTracker into compact mode when its panels no longer fit
 *       the container, and posts an update when the width changes.
 *   else — while the ExpansionLayout is expandable and has no pending runnable,
 *       posts an ExpansionRunnable with the new bottom and top.
 */
class LayoutChangeListener(
    val target: Any,
    val kind: Int,
) : View.OnLayoutChangeListener {

    /**
     * Each branch casts `target` to its own type, so a listener built with the wrong `kind` for
     * its target throws ClassCastException on the first layout pass.
     */
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                val anchor = target as PopupAnchorView
                // Only a change in width or height counts. A pure move keeps the popup where it
                // is.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val popup = anchor.popupWindow
                    if (popup.isShowing) {
                        anchor.refresh()
                        val xOff = anchor.width - popup.width
                        val yOff = -popup.height
                        val gap = anchor.offset
                        // update() offsets from the anchor's bottom-left corner, so this puts the
                        // popup inside the anchor: its right edge at the anchor's right edge and its
                        // bottom at the anchor's bottom, both moved in by `gap`. The two -1 values
                        // keep the popup's current size.
                        popup.update(view, xOff - gap, yOff - gap, -1, -1)
                    }
                }
            }

            1 -> {
                val t = target as ResizeTracker
                val content = t.container
                val cw = content.width - content.paddingLeft - content.paddingRight
                val ch = content.height - content.paddingBottom - content.paddingTop

                val c0 = t.first
                // Inner width of the first panel: outer width minus its horizontal padding, or 0
                // with no panel.
                val w0 = ResizeTracker.outerWidth(c0) - (if (c0 == null) 0 else c0.paddingLeft + c0.paddingRight)
                val outerH0 = if (c0 == null) 0 else {
                    var hh = c0.height
                    val lp0 = c0.layoutParams
                    if (lp0 is ViewGroup.MarginLayoutParams) hh += lp0.topMargin + lp0.bottomMargin
                    hh
                }
                val v0 = if (c0 == null) 0 else c0.paddingTop + c0.paddingBottom
                // Inner height of the first panel: height plus vertical margins minus vertical
                // padding.
                val h0 = outerH0 - v0

                val w1 = ResizeTracker.outerWidth(t.start)
                val w2 = ResizeTracker.outerWidth(t.end)
                // Needed width is the wider of the first panel and the start and end views side by
                // side. For example, 200 vs 150+170 gives 320.
                val maxW = maxOf(w0, w1 + w2)

                val c1 = t.second
                val h1 = if (c1 == null) 0 else {
                    var hh = c1.height
                    val lp0 = c1.layoutParams
                    if (lp0 is ViewGroup.MarginLayoutParams) hh += lp0.topMargin + lp0.bottomMargin
                    hh
                }

                // Compact when the container's inner width is at most maxW, or its inner height is
                // at most twice h1 plus h0. An inner width of 300 with maxW 320 gives compact.
                val underflow = cw <= maxW || ch <= h1 * 2 + h0
                // True only when `compact` differs from the new result, so the update is posted
                // once per switch rather than on every layout.
                if (t.compact == !underflow) {
                    t.compact = underflow
                    view.post(DeferredUpdate(t, 5))
                }
                val widthChanged = right - left != oldRight - oldLeft
                // Width changes still post an update when not compact, even if the mode did not
                // switch.
                if (!t.compact && widthChanged) {
                    view.post(DeferredUpdate(t, 6))
                }
            }

            else -> {
                val exp = target as ExpansionLayout
                if (exp.expandable) {
                    // While a runnable is pending, further layout passes post nothing.
                    if (exp.pendingRunnable == null) {
                        exp.post(ExpansionRunnable(exp, bottom, top))
                    }
                }
            }
        }
    }
}
