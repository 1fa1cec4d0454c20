/*
 * Sits between the editor's save and the caller's callback, optionally clearing the canvas before
 * passing the bitmap on.
 */
package drawing

import android.graphics.Bitmap
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.SaveSettings

/**
 * Receives the bitmap of the whole editor view (source image, graphics and strokes), clears the
 * strokes too when the settings ask to clear views, and hands the bitmap to callback.
 */
class BitmapSaveRequest(
    private val manager: DrawingManager,
    private val callback: OnSaveBitmap,
    private val saveSettings: SaveSettings
) : OnSaveBitmap {
    override fun onBitmapReady(saveBitmap: Bitmap) {
        if (saveSettings.isClearViewsEnabled) {
            // Clears only after the bitmap exists, so the saved image still holds everything.
            // DrawingManager's clearAllViews also wipes its strokes.
            manager.clearAllViews()
        }
        callback.onBitmapReady(saveBitmap)
    }
}
