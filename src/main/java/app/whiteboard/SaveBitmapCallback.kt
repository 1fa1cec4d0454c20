/*
 * Handles the editor's finished bitmap. It overwrites file with a PNG; on success it shows a
 * toast, broadcasts and closes the screen, and on any failure it only shows a toast.
 */
package app.whiteboard

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the saved whiteboard bitmap to file as a PNG, tells the saved-drawings list to reload
 * ("update_ui") and closes the whiteboard. kind 0 is the only kind the whiteboard uses.
 */
class SaveBitmapCallback(private val activity: WhiteBoardActivity, private val file: File, private val kind: Int) : OnSaveBitmap {
    override fun onBitmapReady(saveBitmap: Bitmap) {
        try {
            // use closes the stream even if compress throws; PNG is lossless, so compress ignores
            // the quality of 100.
            FileOutputStream(file).use { saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Toast.makeText(activity, "Saved: " + file.name, Toast.LENGTH_SHORT).show()
            activity.sendBroadcast(Intent("update_ui"))
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Failed to save", Toast.LENGTH_SHORT).show()
        }
    }
}
