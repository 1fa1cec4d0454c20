// Stand-in for the host's screen capture (android.media.projection.MediaProjection), which a JVM or
// Robolectric host cannot give: the "screen" is a bitmap drawn here, a new frame every period with
// a frame counter and the time on it, handed to the service like projected screen frames.
package com.pelvalix.mirroring.cast.tv.chromecast.service.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class DrawnFrameSource(
    private val width: Int = 320,
    private val height: Int = 240,
    private val periodMs: Long = 100
) : FrameSource {

    private var timer: Timer? = null
    private var count = 0

    override fun start(listener: (Bitmap) -> Unit) {
        timer = fixedRateTimer("DrawnFrameSource", true, 0, periodMs) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(if (count % 2 == 0) Color.rgb(20, 60, 140) else Color.rgb(140, 60, 20))
            val paint = Paint().apply { color = Color.WHITE; textSize = 24f }
            canvas.drawText("Frame ${count++}", 16f, height / 2f, paint)
            canvas.drawText(System.currentTimeMillis().toString(), 16f, height / 2f + 32f, paint)
            listener(bitmap)
        }
    }

    override fun stop() {
        timer?.cancel()
        timer = null
    }
}
