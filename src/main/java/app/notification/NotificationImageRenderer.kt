/*
 * Produces notification images, either as a 640x400 card with an icon and centered status text or
 * as a 1x1 bitmap of the configured background color, depending on the tutorial setting. The logo
 * is decoded once per instance and reused by every render. renderForType maps a status to a string
 * resource and hands off to createNotificationImage, which suspends to read the settings flows.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat
import app.R
import app.datastore.SettingsReadOnly
import logformat.LogFormatter
import logging.Logger
import app.util.readAsset
import kotlinx.coroutines.flow.first

class NotificationImageRenderer(context: Context, private val settingsReadOnly: SettingsReadOnly) {

    /**
     * Keeps the application context so this renderer does not hold on to a shorter-lived context
     * passed in.
     */
    private val context = context.applicationContext

    init {
        Logger.log(LogFormatter.format(this, "init", "Invoked"))
    }

    /**
     * Decoded from assets once at construction and scaled without filtering to 256x256, which the
     * icon placement below assumes.
     */
    private val logo: Bitmap =
        this.context.readAsset("logo.png").let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            .let { Bitmap.createScaledBitmap(it, 256, 256, false) }

    /**
     * Each status maps to its own string resource; the shared logo is always the icon.
     */
    suspend fun renderForType(type: MetricLogger): Bitmap {
        Logger.log(LogFormatter.format(this, "getNotificationBitmap", "Type: $type"))
        return createNotificationImage(
            text = when (type) {
                MetricLogger.Initializing -> context.getString(R.string.notification_initializing_text)
                MetricLogger.TelemetryOff -> context.getString(R.string.notification_telemetry_off)
                MetricLogger.HardwareMonitoringServiceOff -> context.getString(R.string.notification_hardware_monitoring_service_off)
                MetricLogger.AwaitingData -> context.getString(R.string.notification_awaiting_data)
            },
            icon = logo,
        )
    }

    suspend fun createNotificationImage(text: String, icon: Bitmap): Bitmap {
        // first() takes only the current setting value, so a later change applies on the next
        // render.
        val showTutorial = settingsReadOnly.showTutorial.first()
        return if (showTutorial) {
            val bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            canvas.drawRGB(0, 0, 0)
            val borderColor = ContextCompat.getColor(context, R.color.text_color)
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = 2f
            }
            borderPaint.color = ContextCompat.getColor(context, R.color.text_background)
            val borderRect = Rect(0, 0, bitmap.width, bitmap.height)
            // The 2px stroke is centered on the bitmap edge, so half of it falls outside and is
            // clipped.
            canvas.drawRoundRect(RectF(borderRect), 20f, 20f, borderPaint)

            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // For a 256px icon, x=192 centers it horizontally ((640-256)/2) and it spans y 16 to
            // 272.
            canvas.drawBitmap(icon, 384f / 2f, 32f / 2f, null)
            textPaint.textSize = 24f
            textPaint.color = Color.WHITE
            val textBounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            // A text width of 200 gives x=(640-200)/2=220; 324 is the baseline, below the icon.
            canvas.drawText(
                text,
                (bitmap.width - textBounds.width()) / 2f,
                324f,
                textPaint
            )
            bitmap
        } else {
            // Minimal 1x1 image filled with the configured background color
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            canvas.drawColor(settingsReadOnly.backgroundColor.first())
            bitmap
        }
    }
}
