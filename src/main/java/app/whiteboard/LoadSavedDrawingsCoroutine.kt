/*
 * Scans saved drawings on the IO dispatcher and, since the scan's Main update is a child job,
 * suspends until that update finishes.
 */
package app.whiteboard

import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadSavedDrawings(activity: AllSavedDrawings) {
    withContext(Dispatchers.IO) {
        scanDrawingFiles(activity)
    }
}
