/*
 * Deferred close action for the whiteboard tools panel, with the mode given at construction
 * choosing the work: mode 0 hides the panel and turns drawing mode on, mode 1 hides it, sets the
 * drawing view's eraser flags and resets the brush seekbars to defaultSize, and any other mode
 * calls handleBackPress.
 */
package app.whiteboard

import drawing.DrawingManager
import app.drawing.DrawingView
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity

class WhiteBoardDeferredAction(

    private val activity: WhiteBoardActivity,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.hideToolPanel()
                // Stage 1 is the closed-panel stage that the toolbar's brush and eraser buttons
                // test before reopening the panel.
                activity.backPressStage = 1
                println("BRUSH COLOR RECENT-> " + activity.brushColor)
                val drawingManager: DrawingManager =
                    activity.photoEditor as DrawingManager
                drawingManager.setDrawingMode(true)
                return
            }

            1 -> {
                activity.hideToolPanel()
                activity.backPressStage = 1
                val drawingView: DrawingView? =
                    (activity.photoEditor as DrawingManager).drawingView
                if (drawingView != null) {
                    drawingView.eraserMode = true
                    drawingView.eraserEnabled = true
                }
                activity.setUpBrushSeekbars(activity.defaultSize)
                return
            }

            else -> {
                activity.handleBackPress()
                return
            }
        }
    }

}
