/*
 * Drags a touched view by the finger's raw screen movement and makes it viewState's current view
 * on touch-down.
 */
package drawing

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import ad.core.SettingsController

/**
 * The touch handling of a graphic added to the whiteboard: a drag moves it by the finger's travel, and a touch makes
 * it the current view in viewState. deleteView, the source image and the listener are kept for the graphic's owner.
 */
class DrawingParams(
    val deleteView: View?,
    val parentView: View,
    val sourceImage: ImageView?,
    val listener: Any?,
    val viewState: SettingsController,
) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Uses raw screen coordinates because event.x is relative to the moving view, so
                // each translation would shift its own reference point.
                lastX = event.rawX
                lastY = event.rawY
                viewState.container = view
            }
            MotionEvent.ACTION_MOVE -> {
                // A touch-down at rawX 100 followed by a move to 130 adds 30 to translationX.
                view.translationX += event.rawX - lastX
                view.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        // Every event is consumed, so this view keeps receiving the whole gesture.
        return true
    }
}
