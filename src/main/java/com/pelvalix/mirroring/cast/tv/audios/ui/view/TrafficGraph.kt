/*
 * View that draws dataPoints as one stroked polyline. setDataPoints replaces the list and redraws.
 * onDraw rescales on every draw: time runs across the width from the earliest point, and value
 * runs up the height from zero to the largest value.
 */
package com.pelvalix.mirroring.cast.tv.audios.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Line graph of the stream's traffic: each data point is (time, Mbit/s); the points are spread
 * over the width by time and scaled to the highest value over the height.
 */
class TrafficGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var dataPoints: List<Pair<Long, Float>> = emptyList()
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0, 120, 215)
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    fun setDataPoints(points: List<Pair<Long, Float>>) {
        dataPoints = points
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dataPoints.size < 2 || width == 0 || height == 0) return
        val minTime = dataPoints.minOf { it.first }
        // Both floors avoid division by zero: equal timestamps give a span of 1, and all-zero or
        // negative values give a maximum of 0.1.
        val timeSpan = (dataPoints.maxOf { it.first } - minTime).coerceAtLeast(1L).toFloat()
        val maxValue = dataPoints.maxOf { it.second }.coerceAtLeast(0.1f)
        val path = Path()
        dataPoints.forEachIndexed { i, (time, value) ->
            val x = (time - minTime) / timeSpan * width
            // Example: with height 200 and maxValue 10, a value of 5 gives y = 200 - 100 = 100,
            // mid-height; y grows downward, so larger values sit higher.
            val y = height - value / maxValue * height
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }
}
