/*
 * Runs a MediaStore image query inside an async job that is stored on the activity, builds a
 * PhotoItem from each cursor row and suspends until that job finishes. The lists are filled as
 * side effects. The returned value carries no data. loadAlbum later reads the same job's
 * isCompleted flag to decide whether to show results.
 */
package app.photos

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.pelvalix.mirroring.cast.tv.photos.AlbumPhotosActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.io.File

// Queries the images matching the selection; every image goes to the activity's list,
// only those whose file exists go to photoList1.
suspend fun CoroutineScope.awaitLoad(
    local: AlbumPhotosActivity,
    name: String?,
    go: String?,
    sortBy: String?,
    photoList1: ArrayList<PhotoItem>,
): Any? {
    // The Deferred is kept on the activity so that other code can check whether loading finished;
    // the cast in the return statement relies on job still holding this Deferred.
    local.job = async {
        var mediaColumns = arrayOf(
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.ImageColumns.BUCKET_ID
        )

        // name is the selection clause and go its single argument; sortBy names the column and the
        // order is always descending, e.g. sortBy "date_added" gives "date_added DESC".
        val cursor: Cursor? = local.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            mediaColumns,
            name,
            arrayOf(go),
            "$sortBy ${"DESC"}"
        )
        // The first moveToNext positions the cursor on the first row for the do-while, so a null
        // cursor or an empty result skips the loop.
        if (cursor != null && cursor.moveToNext()) {
            do {
                val displayTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE))
                val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                val bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                val size = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                // A row whose id, title, bucket name, size or path is null throws at a !! below;
                // the catch prints the trace and skips only that row.
                try {
                    val file = File(path)
                    val artUri =
                        Uri.fromFile(file)
                    val overnext = PhotoItem(
                        id!!,
                        displayTitle!!,
                        albumCount = "",
                        folderName = bucketName!!,
                        size = size!!,
                        path = path!!,
                        artUri = artUri!!,
                        album_id = "",
                        artist_id = "",
                        artistName = ""
                    )
                    // Each parsed row goes to the activity list (when that list is non-null) even
                    // if its file is missing on disk, so the two lists can differ in length.
                    local.photos?.add(overnext)
                    if (file.exists()) {
                        photoList1?.add(overnext)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } while (cursor.moveToNext())
        }

        cursor?.close()
    }
    return (local.job as Deferred<*>).await()
}
