/*
 * Lists the files in the app's Mirror_Drawing folder, newest first, as file URIs and hands the
 * list to updateDrawingList on the main dispatcher.
 */
package app.whiteboard

import android.net.Uri
import app.drawing.SavedDrawing
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

fun CoroutineScope.scanDrawingFiles(activity: AllSavedDrawings) {
    val list = ArrayList<SavedDrawing>()
    val root = File(activity.getExternalFilesDir(null), "Mirror_Drawing")
    // When the folder is missing, nothing is launched and the screen is not updated.
    if (root.exists() && root.isDirectory) {
        // listFiles can return null, in which case an empty list is still sent and the empty state
        // is shown.
        root.listFiles()?.let { files ->
            val sortedFiles = files
                .filter { it.isFile }
                .sortedByDescending { it.lastModified() }

            list.clear()
            sortedFiles.forEach { file ->
                val uri = Uri.fromFile(file).toString()
                val photoInfo = SavedDrawing()
                photoInfo.imageUri = uri
                list.add(photoInfo)
            }
        }

        launch(Dispatchers.Main) {
            updateDrawingList(list, activity)
        }
    }
}
