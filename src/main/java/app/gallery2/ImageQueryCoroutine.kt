/*
 * Adds a PhotoItem to RecentFragment's shared dateTakenCache for each image in external MediaStore
 * storage, sorted in descending order by the column named in query. Any null column in a row falls
 * back to a default before the item is built with a file Uri of the stored path. At the end the
 * cursor is closed and its Unit result returned; the result is null when the query gave no cursor.
 * Nothing is cleared here, so ReloadImagesCoroutine clears the cache before the query runs again.
 */
package app.gallery2

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.photos.PhotoItem
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class ImageQueryCoroutine(private val fragment: RecentFragment, private val query: String) {

    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val cursor: Cursor?
        val projection = arrayOf<String?>("title", "_size", "_id", "bucket_display_name", "_data", "date_added", "bucket_id")
        val contentResolver = this.fragment.requireActivity().contentResolver
        cursor = contentResolver?.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                this.query + " DESC"
        )

        // On a new cursor, moveToNext moves to the first row, so the do-while visits each row once
        // and an empty result skips the loop.
        if (cursor != null && cursor.moveToNext()) {
            do {
                // getColumnIndex returns -1 for a column that is not in the projection; every
                // column read in this loop is listed there.
                val rawTitle = cursor.getString(cursor.getColumnIndex("title"))
                val title = rawTitle ?: "Unknown"
                val rawId = cursor.getString(cursor.getColumnIndex("_id"))
                val id = rawId ?: "Unknown"
                val rawAlbum = cursor.getString(cursor.getColumnIndex("bucket_display_name"))
                val album = rawAlbum ?: "Internal Storage"
                cursor.getString(cursor.getColumnIndex("bucket_id"))
                val rawSize = cursor.getString(cursor.getColumnIndex("_size"))
                val size = rawSize ?: "0"
                val rawData = cursor.getString(cursor.getColumnIndex("_data"))
                val data = rawData ?: "Unknown"
                // When building one item fails, the error is printed and only that row is skipped.
                try {
                    val fileUri = Uri.fromFile(File(data))
                    val photoItem = PhotoItem(id, title, 0, "", album, size, data, fileUri, "", "", "")
                    // If dateTakenCache is null, the row is read but not stored.
                    RecentFragment.dateTakenCache?.add(photoItem)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } while (cursor.moveToNext())
        }
        return cursor?.close()
    }
}
