/*
 * A custom view that turns touch gestures into strokes and repaints them all on every draw. On
 * touch down it creates the running stroke with a paint built from the current eraser or shape
 * settings. Moves then extend or rebuild that stroke's path. On lift the stroke goes onto paths,
 * redoPaths is cleared and the state listener is told. onDraw paints the finished strokes from
 * oldest to newest and then the running stroke on top, so later strokes cover earlier ones.
 */
package app.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import java.util.Stack
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The whiteboard's drawing layer. Each finished stroke (a brush path or a line, arrow, rectangle
 * or oval, or an eraser stroke) is one entry of paths; undo moves entries to redoPaths.
 */
class DrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** One finished or running stroke with the paint it is drawn with. */
    class Stroke(val path: Path, val paint: Paint)

    /**
     * Drawing order follows stack order, with the oldest stroke at the bottom.
     */
    val paths = Stack<Stroke>()
    /**
     * Cleared whenever a new stroke is finished, so a new stroke throws away anything that could
     * be redone.
     */
    val redoPaths = Stack<Stroke>()
    var drawingEnabled = false
    var textMode = false
    var eraserMode = false
    /**
     * Either this flag or drawingEnabled lets touches through; eraserMode alone decides which
     * paint a stroke gets.
     */
    var eraserEnabled = false
    var eraserSize = 50f
    var stateListener: DrawingStateListener? = null
    var shapeBuilder = ShapeBuilder()

    private var current: Stroke? = null
    private var startX = 0f
    private var startY = 0f

    init {
        // The eraser clears pixels of this layer only, which needs a layer of its own.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        visibility = VISIBLE
    }

    private fun makePaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // Eraser strokes use CLEAR, so they wipe the pixels of earlier strokes in this layer; the
        // colour set here never shows.
        if (eraserMode) {
            paint.strokeWidth = eraserSize
            paint.color = Color.BLACK
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            paint.strokeWidth = shapeBuilder.shapeSize
            paint.color = shapeBuilder.shapeColor
            // Opacity is applied only when the builder has one; otherwise the alpha stays as the
            // colour set it.
            shapeBuilder.shapeOpacity?.let { paint.alpha = it }
        }
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (stroke in paths) {
            canvas.drawPath(stroke.path, stroke.paint)
        }
        current?.let { canvas.drawPath(it.path, it.paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the touch unconsumed, so it goes to the views beneath.
        if (!drawingEnabled && !eraserEnabled) {
            return false
        }
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                val path = Path()
                path.moveTo(x, y)
                // The paint is fixed at touch down, so changing size, colour or eraser mode
                // mid-stroke does not change the running stroke.
                current = Stroke(path, makePaint())
                stateListener?.onDrawingStarted()
            }
            MotionEvent.ACTION_MOVE -> moveTo(x, y)
            MotionEvent.ACTION_UP -> {
                // The lift point is added before the stroke is stored, so the last segment is
                // kept.
                moveTo(x, y)
                current?.let {
                    paths.push(it)
                    redoPaths.clear()
                }
                current = null
                // This is called even when no stroke was running, for example after clearAll
                // during a gesture.
                stateListener?.onDrawingAdded(this)
            }
        }
        // Every event that gets this far triggers a redraw, including actions that change nothing.
        invalidate()
        return true
    }

    private fun moveTo(x: Float, y: Float) {
        val stroke = current ?: return
        val path = stroke.path
        // The eraser always draws freehand, whatever shape type is selected.
        val type = if (eraserMode) ShapeType.Brush else shapeBuilder.shapeType
        if (type is ShapeType.Brush) {
            path.lineTo(x, y)
            return
        }
        // Shapes are rebuilt from the start point on every move.
        path.reset()
        // Min/max gives a proper rectangle whatever the drag direction; for example, start
        // (100,50) to (40,80) gives left 40, top 50, right 100, bottom 80.
        when (type) {
            is ShapeType.Rectangle -> path.addRect(RectF(minOf(startX, x), minOf(startY, y), maxOf(startX, x), maxOf(startY, y)), Path.Direction.CW)
            is ShapeType.Oval -> path.addOval(RectF(minOf(startX, x), minOf(startY, y), maxOf(startX, x), maxOf(startY, y)), Path.Direction.CW)
            else -> {
                path.moveTo(startX, startY)
                path.lineTo(x, y)
                if (type is ShapeType.Arrow) {
                    // The arrow head is two barbs from the tip at ±150° from the line's direction,
                    // each three stroke widths long. With width 10 and a rightward line (angle 0),
                    // each barb is 30 px long and ends about 26 px back and 15 px up or down.
                    val angle = atan2((y - startY).toDouble(), (x - startX).toDouble())
                    val head = 3 * stroke.paint.strokeWidth
                    for (side in arrayOf(Math.PI * 5 / 6, -Math.PI * 5 / 6)) {
                        path.moveTo(x, y)
                        path.lineTo(x + (head * cos(angle + side)).toFloat(), y + (head * sin(angle + side)).toFloat())
                    }
                }
            }
        }
    }

    /** Removes every stroke, including those that could be redone. */
    fun clearAll() {
        paths.clear()
        redoPaths.clear()
        // With the running stroke gone, the following up event stores nothing.
        current = null
        invalidate()
    }
}
