/*
 * Builds a movable text graphic: a FrameLayout wrapping one TextView, both made from the parent's
 * context. DrawingParams is the frame's touch listener, so dragging moves the frame and its text
 * together.
 */
package drawing

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ad.core.SettingsController
import ja.burhanrashid52.photoeditor.ViewType

/**
 * A text graphic for the whiteboard: rootView holds textView (in typeface when one is set) and moves with params'
 * touch handling. The caller adds rootView to the editor's view and records it in viewState.
 */
class DrawingGraphic(
    val parentView: View,
    val params: DrawingParams,
    val viewState: SettingsController,
    val graphicManager: SettingsController,
    typeface: Typeface?,
) {
    val graphicType: ViewType = ViewType.TEXT
    val rootView: FrameLayout = FrameLayout(parentView.context)
    val textView: TextView? = TextView(parentView.context)

    init {
        if (typeface != null) {
            // Without a typeface the TextView keeps its default font.
            textView?.typeface = typeface
        }
        rootView.addView(textView)
        rootView.setOnTouchListener(params)
    }
}
