/*
 * Queries MediaStore for the videos in one bucket, reads them on the IO dispatcher, and then
 * refreshes the grid on the main thread.
 */
package app.album

import android.database.Cursor
import android.provider.MediaStore
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.photos.PhotoItem

suspend fun loadVideos(
    bucketId: String,
    activity: AlbumVideosActivity,
) {
    val arrayList = ArrayList<PhotoItem>()
    // The shared list is replaced before reading, so videos from a previously opened bucket do not
    // remain.
    AlbumVideosActivity.videoList = ArrayList()
    // Matches rows whose bucket_id is like bucketId (an exact match when it holds no wildcards),
    // newest taken first.
    var cursor: Cursor? = activity.contentResolver
        .query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                "title",
                "_size",
                "_id",
                "bucket_display_name",
                "_data",
                "date_added",
                "duration",
                "bucket_id"
            ),
            "bucket_id like? ",
            arrayOf("$bucketId"),
            "datetaken DESC"
        )
    // coroutineScope returns only after the launched job finishes, so downloadJob is already
    // complete when updateVideosGrid checks it.
    coroutineScope {
        activity.downloadJob = launch(Dispatchers.IO) {
            readVideos(cursor, arrayList)
        }
    }
    withContext(Dispatchers.Main) {
        updateVideosGrid(activity)
    }
}
