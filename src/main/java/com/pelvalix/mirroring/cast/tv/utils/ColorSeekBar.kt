/*
 * Draws a horizontal gradient through eight colour stops and turns touches into colours. The touch
 * x becomes a fraction of the width, and colorAt blends the two neighbouring stops. The result is
 * stored in color and sent to the listener.
 */
package com.pelvalix.mirroring.cast.tv.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal colour bar (black, the hues, white). Touching or dragging picks the colour under
 * the finger and reports it to the listener.
 */
class ColorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnColorChangeListener {
        fun onColorChangeListener(color: Int)
    }

    private val colors = intArrayOf(
        Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnColorChangeListener? = null
    var color: Int = Color.BLACK
        private set

    fun setOnColorChangeListener(listener: OnColorChangeListener?) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Null positions spread the stops evenly; the shader is rebuilt whenever the size changes.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 0) {
            return false
        }
        // Every action picks a colour, including moves and the final lift. A finger dragged past
        // either end is clamped to black or white.
        color = colorAt(event.x / width)
        listener?.onColorChangeListener(color)
        return true
    }

    /** The colour at fraction (0 to 1) of the bar's width. */
    fun colorAt(fraction: Float): Int {
        val f = fraction.coerceIn(0f, 1f) * (colors.size - 1)
        // Capped at 6, so fraction 1 (f = 7) blends stop 6 into stop 7 with t = 1, giving white.
        // Fraction 0.5 gives f = 3.5, which blends green into cyan at t = 0.5 and yields rgb(0,
        // 255, 127).
        val i = f.toInt().coerceAtMost(colors.size - 2)
        val t = f - i
        val a = colors[i]
        val b = colors[i + 1]
        return Color.rgb(
            (Color.red(a) + (Color.red(b) - Color.red(a)) * t).toInt(),
            (Color.green(a) + (Color.green(b) - Color.green(a)) * t).toInt(),
            (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t).toInt()
        )
    }
}
