/*
 * Sets a DialogScrollView's overscroll mode after refreshing its dividers. Overscroll is allowed
 * only when the first child is taller than the view, as with an 800 px child in a 600 px view;
 * empty or unmeasured views get none.
 */
package scroll

import android.view.View
import com.afollestad.materialdialogs.internal.main.DialogScrollView

class ScrollOverModeSetter : (DialogScrollView) -> Unit {
    override fun invoke(view: DialogScrollView) {
        view.invalidateDividers()
        view.overScrollMode = if (view.childCount == 0 || view.measuredHeight == 0) {
            View.OVER_SCROLL_NEVER
        } else {
            if (view.getChildAt(0).measuredHeight > view.height) {
                View.OVER_SCROLL_IF_CONTENT_SCROLLS
            } else {
                View.OVER_SCROLL_NEVER
            }
        }
    }
}
