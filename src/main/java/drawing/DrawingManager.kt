/*
 * Wraps a PhotoEditor by delegation and takes over its drawing calls. setShape,
 * setBrushDrawingMode and clearAllViews go to this class's DrawingView, while all other
 * PhotoEditor calls reach the built editor unchanged. The DrawingView is added once at
 * construction, filling parentView. Added and removed views are tracked in viewState, which
 * ToolHandler empties when clearing.
 */
package drawing

import ad.core.SettingsController
import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.view.View
import android.widget.RelativeLayout
import app.drawing.DrawingLayerManager
import app.drawing.DrawingView
import app.whiteboard.PhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import java.util.Stack

/**
 * The whiteboard editor. Text, emoji and image graphics are left to the PhotoEditor library's
 * editor built from the same builder; strokes and shapes are drawn on this manager's own
 * DrawingView, laid over the editor view, whose strokes the toolbar can step back and forward.
 */
class DrawingManager(builder: PhotoEditor.Builder, private val editor: PhotoEditor = builder.build()) : PhotoEditor by editor {
    val context: Context = builder.context
    val parentView: PhotoEditorView = builder.photoEditorView
    /**
     * Created here and added in init; ToolHandler leaves it attached because it is a DrawingView.
     */
    val drawingView: DrawingView = DrawingView(context)
    val deleteView: View? = builder.deleteView
    val sourceImage: ImageView = parentView.source
    val textTypeface: Typeface? = builder.textTypeface

    /** The added views (one entry per stroke for the drawing view) and the Stack of removed ones. */
    val viewState = SettingsController(ArrayList<View>(), Stack<View>(), null)

    /** The graphic manager: the view state, the listener and the view graphics are added to. */
    val settingsController = SettingsController(viewState, null, parentView)
    val drawingStateListener = DrawingLayerManager(parentView, viewState)
    val toolHandler = ToolHandler()
    val selectionHelper = SelectionHelper()

    var onPhotoEditorListener: PhotoEditorListener? = null
        set(value) {
            field = value
            // A null listener is only stored here; a non-null one is also handed to the delegated
            // editor.
            value?.let { editor.setOnPhotoEditorListener(it) }
        }

    init {
        drawingView.stateListener = drawingStateListener
        parentView.addView(
            drawingView,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        )
    }

    fun setEditable(editable: Boolean) {
        setDrawingMode(editable)
    }

    /** Drawing on (brush or shape, not eraser) or off. */
    fun setDrawingMode(enabled: Boolean) {
        drawingView.drawingEnabled = enabled
        // Both eraser flags are reset on every call, so turning drawing on starts with the brush,
        // not the eraser.
        drawingView.eraserMode = false
        drawingView.eraserEnabled = false
    }

    fun setShapeBuilder(shapeBuilder: ShapeBuilder) {
        drawingView.shapeBuilder = shapeBuilder
    }

    override fun setShape(shapeBuilder: ShapeBuilder) = setShapeBuilder(shapeBuilder)

    override fun setBrushDrawingMode(brushDrawingMode: Boolean) = setDrawingMode(brushDrawingMode)

    /**
     * Clears more than the library's own clearAllViews: the library graphics, every tracked view
     * and all strokes.
     */
    override fun clearAllViews() = toolHandler.select(drawingView)

    /** Clears the canvas: the library's graphics, the added views and every stroke. */
    inner class ToolHandler {
        fun select(drawingView: DrawingView?) {
            editor.clearAllViews()
            @Suppress("UNCHECKED_CAST")
            val added = viewState.content as MutableList<View>
            for (view in added) {
                // The stroke layer stays attached; only the other tracked views leave parentView.
                if (view !is DrawingView) {
                    parentView.removeView(view)
                }
            }
            added.clear()
            (viewState.extra as Stack<*>).clear()
            // The parameter shadows the property; passing null clears the views but keeps the
            // strokes.
            drawingView?.clearAll()
        }
    }

    /** Clears the selection frame of the library's graphics. */
    inner class SelectionHelper {
        fun clearSelection(viewState: SettingsController? = null) {
            editor.clearHelperBox()
        }
    }
}
