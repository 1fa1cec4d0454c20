/*
 * Reads video rows from a MediaStore cursor into PhotoItem objects. Every row that builds without
 * error is added to the shared AlbumVideosActivity.videoList. Only rows whose file exists on disk
 * also go into the caller's list, and the cursor is closed at the end.
 */
package app.album

import android.database.Cursor
import android.net.Uri
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import app.photos.PhotoItem
import java.io.File

suspend fun readVideos(
    cursor: Cursor?,
    list: ArrayList<PhotoItem>,
) {
    cursor?.let {
        it.apply {
            // The first moveToNext lands on the first row, so an empty cursor skips the loop
            // entirely.
            if (moveToNext()) {
                do {
                    val name = getString(getColumnIndex("title"))
                    val id = getString(getColumnIndex("_id"))
                    val bucketName = getString(getColumnIndex("bucket_display_name"))
                    val size = getString(getColumnIndex("_size"))
                    val data = getString(getColumnIndex("_data"))
                    // A null duration becomes 0.
                    val duration =
                        getString(getColumnIndex("duration")).let { if (it != null) it.toLong() else 0L }
                    try {
                        val photoFile = File(data)
                        val photoItem = PhotoItem(
                            id,
                            name,
                            duration,
                            "",
                            bucketName,
                            size,
                            data,
                            Uri.fromFile(photoFile),
                            "",
                            "",
                            ""
                        )
                        // videoList is appended to even when the file is gone, so it can hold more
                        // items than list.
                        AlbumVideosActivity.videoList?.add(photoItem)
                        if (photoFile.exists()) {
                            list.add(photoItem)
                        }
                    } catch (exception: Exception) {
                        // A row that throws is logged and skipped, and reading continues with the
                        // next row.
                        exception.printStackTrace()
                    }
                } while (moveToNext())
            }
        }
    }
    cursor?.close()
}
