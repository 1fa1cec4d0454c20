/*
 * Captures the screen for AppService. start obtains the projection, starts its own handler thread,
 * and points a virtual display at an ImageReader. The reader's callback turns each image into a
 * Bitmap for the listener, all on that thread. stop releases the display before the reader it
 * draws into. The projection's own onStop also calls stop, so revoking capture ends the source.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.service.capture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.HandlerThread

/**
 * Frames of the device screen through MediaProjection: a virtual display renders into an
 * ImageReader, each image is copied into a Bitmap. The result code and data come from the
 * screen-capture consent the user gave.
 */
class ProjectionFrameSource(
    private val context: Context,
    private val resultCode: Int,
    private val data: Intent
) : FrameSource {

    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    private var reader: ImageReader? = null
    private var thread: HandlerThread? = null

    override fun start(listener: (Bitmap) -> Unit) {
        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // If the platform gives no projection, start returns with nothing created and no frame is
        // ever delivered.
        val projection = manager.getMediaProjection(resultCode, data) ?: return
        this.projection = projection
        val metrics = context.resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val thread = HandlerThread("ScreenCapture").also { it.start() }
        this.thread = thread
        val handler = Handler(thread.looper)
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                stop()
            }
        }, handler)
        // Two buffers let acquireLatestImage drop an older frame instead of queuing it.
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        this.reader = reader
        reader.setOnImageAvailableListener({ r ->
            val image = r.acquireLatestImage() ?: return@setOnImageAvailableListener
            try {
                val plane = image.planes[0]
                // A row may be padded past the screen width. For example, width 1080 with
                // rowStride 4352 and pixelStride 4 gives 1088 pixels per row.
                val rowPixels = plane.rowStride / plane.pixelStride
                val bitmap = Bitmap.createBitmap(rowPixels, height, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsFromBuffer(plane.buffer)
                // A padded bitmap is cropped back to the screen width, for example 1088 to 1080.
                // An unpadded one is passed as it is.
                listener(if (rowPixels == width) bitmap else Bitmap.createBitmap(bitmap, 0, 0, width, height))
            } finally {
                // Closing in finally returns the image to the reader, even if the listener throws.
                // Without it, the two slots would fill up and capture would stall.
                image.close()
            }
        }, handler)
        display = projection.createVirtualDisplay(
            "ScreenMirror", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
        )
    }

    /**
     * Each field is nulled after release, so a second stop, such as the projection's onStop after
     * AppService's stop, does nothing more. quitSafely lets callbacks already queued finish.
     */
    override fun stop() {
        display?.release()
        display = null
        reader?.close()
        reader = null
        projection?.stop()
        projection = null
        thread?.quitSafely()
        thread = null
    }
}
