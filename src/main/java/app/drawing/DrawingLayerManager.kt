/*
 * Passes the drawing view's stroke events into the shared SettingsController view state and tells
 * the optional editor listener.
 */
package app.drawing

import ad.core.SettingsController
import android.view.View
import android.view.ViewGroup
import app.whiteboard.PhotoEditorListener
import java.util.Stack

/**
 * Keeps the editor's view state in step with the drawing view: every finished stroke adds the
 * drawing view once more to the added views, so undo can step back one stroke at a time.
 */
class DrawingLayerManager(val container: ViewGroup, val viewState: SettingsController) : DrawingStateListener {
    var listener: PhotoEditorListener? = null

    /**
     * Nothing happens when a stroke begins; only finished strokes change the view state.
     */
    override fun onDrawingStarted() {
    }

    override fun onDrawingAdded(drawingView: DrawingView) {
        // A new stroke ends any redo chain of removed views.
        @Suppress("UNCHECKED_CAST")
        val redoViews = viewState.extra as Stack<View>
        // Only one entry is popped per stroke, and an empty stack is left as it is.
        if (redoViews.size > 0) {
            redoViews.pop()
        }
        // Both casts assume extra is a View stack and content is a mutable View list; any other
        // type throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (viewState.content as MutableList<View>).add(drawingView)
        // With no listener set, the stroke is still recorded in the view state.
        listener?.onViewAdded(StickerTag.BRUSH_DRAWING, viewState.viewCount())
    }
}
