/*
 * Turns a whiteboard slider's progress into a brush or eraser setting on the activity. One class
 * serves three sliders, chosen by the mode fixed at construction; starting and stopping touch
 * tracking are ignored.
 */
package app.whiteboard

import android.widget.SeekBar
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity
import drawing.DrawingManager

/**
 * Whiteboard sliders: mode 0 sets the brush size, 1 the brush opacity (0 to 255), and any other
 * value the eraser size.
 */
class BrushSeekBarListener(private val activity: WhiteBoardActivity, private val mode: Int) : SeekBar.OnSeekBarChangeListener {
    /**
     * Runs for every progress change, including ones set from code, since fromUser is not checked.
     * For example, mode 0 at progress 12 stores 12.0 as the brush size and passes it to
     * applyBrushSettings.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                activity.brushSize = progress.toFloat()
                activity.applyBrushSettings(activity.brushSize)
            }
            1 -> {
                activity.opacity = progress
                activity.applyBrushSettings(activity.brushSize)
            }
            else -> {
                // The eraser size goes straight to the drawing view without calling
                // applyBrushSettings; the cast throws ClassCastException if photoEditor is not a
                // DrawingManager.
                activity.defaultSize = progress.toFloat()
                (activity.photoEditor as DrawingManager).drawingView.eraserSize = activity.defaultSize
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
