/*
 * Queries MediaStore for external videos on the calling thread and rebuilds
 * VideosActivity.cachedVideos as PhotoItem entries. It also appends one Album per newly seen
 * bucket name to VideosActivity.selectedVideos. Every row is read and null columns get fallbacks,
 * but only rows with a positive duration whose file exists on disk are kept. The loading dialog is
 * dismissed once the scan ends.
 */
package app.album

import android.net.Uri
import android.provider.MediaStore
import app.media.models.Album
import app.photos.PhotoItem
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import java.io.File

internal fun loadVideos(activity: VideosActivity) {
    val projection = arrayOf<String?>(
        "title",
        "_size",
        "_id",
        "bucket_display_name",
        "_data",
        "date_added",
        "duration",
        "bucket_id"
    )
    // cachedVideos is replaced on each call, while selectedVideos is only appended to, and
    // seenBuckets starts empty per call.
    VideosActivity.cachedVideos = ArrayList()
    val seenBuckets = ArrayList<String?>()
    val cursor = activity.getContentResolver()?.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        projection,
        null,
        null,
        null
    )
    if (cursor != null) {
        // use closes the cursor after the loop, also when reading a row throws.
        cursor.use {
            while (cursor.moveToNext()) {
                var title = cursor.getString(cursor.getColumnIndex("title"))
                if (title == null) {
                    title = "Unknown"
                }
                var id = cursor.getString(cursor.getColumnIndex("_id"))
                if (id == null) {
                    id = "Unknown"
                }
                var bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"))
                if (bucketName == null) {
                    bucketName = "Internal Storage"
                }
                var bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"))
                if (bucketId == null) {
                    bucketId = "Unknown"
                }
                var size = cursor.getString(cursor.getColumnIndex("_size"))
                if (size == null) size = "0"
                var path = cursor.getString(cursor.getColumnIndex("_data"))
                if (path == null) {
                    path = "Unknown"
                }

                // A null duration becomes 0, which keeps the row out of cachedVideos below.
                val duration = cursor.getString(cursor.getColumnIndex("duration"))?.toLong() ?: 0L

                val uri = Uri.fromFile(File(path!!))
                // Only playable videos whose file still exists are listed
                if (duration > 0 && File(path!!).exists()) {
                    VideosActivity.cachedVideos.add(
                        PhotoItem(
                            id,
                            title,
                            duration,
                            "",
                            bucketName,
                            size,
                            path,
                            uri,
                            "",
                            "",
                            ""
                        )
                    )
                }
                // Buckets are deduplicated by display name, so an Album takes the uri and bucketId
                // of the first row seen in that bucket, even a row skipped above for zero duration
                // or a missing file; null names, replaced by "Internal Storage", never produce an
                // Album.
                if (!seenBuckets.contains(bucketName) && !bucketName!!.contains("Internal Storage", false)) {
                    seenBuckets.add(bucketName)
                    VideosActivity.selectedVideos.add(Album(uri, bucketId, bucketName))
                }
            }
        }
    }
    // Runs even when query returned null and nothing was loaded.
    activity.loadingDialog?.dismiss()
}
