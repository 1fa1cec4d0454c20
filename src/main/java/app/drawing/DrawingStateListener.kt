/*
 * Two-step callback: onDrawingStarted fires on touch down, and onDrawingAdded fires on touch up.
 */
package app.drawing

/** Told by a DrawingView when a stroke starts and when one is finished. */
interface DrawingStateListener {
    fun onDrawingStarted()

    fun onDrawingAdded(drawingView: DrawingView)
}
