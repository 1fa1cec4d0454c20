/*
 * Listens to both the photo editor and the colour bar and copies what they report onto the
 * whiteboard activity. Adding or removing a view overwrites lastSelectedTool with the editor's
 * count, so after a removal it holds the number of views left, not the change.
 */
package app.whiteboard

import android.view.MotionEvent
import android.view.View
import app.drawing.StickerTag
import com.pelvalix.mirroring.cast.tv.utils.ColorSeekBar
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.ViewType

/**
 * Keeps the whiteboard screen told of the editor: lastSelectedTool holds the number of views on
 * the canvas (0 means emptied, which the save and clear buttons refuse), and a colour picked on the
 * colour bar becomes the brush colour.
 */
class PhotoEditorListener(val activity: WhiteBoardActivity) : OnPhotoEditorListener, ColorSeekBar.OnColorChangeListener {

    /**
     * Not an editor override; it is called directly, the tag is ignored and only count is stored.
     */
    fun onViewAdded(tag: StickerTag, count: Int) {
        activity.lastSelectedTool = count
    }

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        activity.lastSelectedTool = numberOfAddedViews
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        activity.lastSelectedTool = numberOfAddedViews
    }

    /**
     * Text edits, view drags and touches on the source image change nothing here.
     */
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
    }

    override fun onTouchSourceImage(event: MotionEvent) {
    }

    /**
     * Stores the colour first, then calls applyBrushSettings with the unchanged brush size.
     */
    override fun onColorChangeListener(color: Int) {
        activity.brushColor = color
        activity.applyBrushSettings(activity.brushSize)
    }
}
