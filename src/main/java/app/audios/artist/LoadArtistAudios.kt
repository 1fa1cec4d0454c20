/*
 * Queries MediaStore for audio rows matching a selection with one argument, the artist id, and
 * appends a PhotoItem for each usable row to the activity's audioList. Both branches read the same
 * fields, except that on Android Q and later the folder name comes from BUCKET_DISPLAY_NAME and
 * before Q from DISPLAY_NAME. A row is kept only if its duration is positive and its file exists
 * on disk. The query runs synchronously and is called from LoadArtistAudiosAsync inside a
 * coroutine.
 */
package app.audios.artist

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.photos.PhotoItem
import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity
import java.io.File

class LoadArtistAudios(
    private val activity: ArtistAudiosActivity,
    private val selection: String,
    private val artistId: String
){

    /**
     * Appends to activity.audioList rather than replacing it; FetchArtistAudios resets the list
     * first, and with a null audioList the items are built and dropped.
     */
    fun load() {
        val ext = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Every column read in the loop must be listed here, since getColumnIndex returns -1
            // for a column the cursor lacks.
            val projection = arrayOf(
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.SIZE,
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.BUCKET_ID,
                MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.AudioColumns.ARTIST_ID,
                MediaStore.Audio.AudioColumns.ARTIST,
            )
            val cr = activity.applicationContext.contentResolver
            // The selection's ? placeholder is bound to artistId, and a null sort order leaves row
            // order to the provider; a null cursor skips the loop.
            val c = cr.query(ext, projection, selection, arrayOf(artistId), null)
            // moveToNext both checks for a first row and moves onto it, so the do-while reads that
            // row before advancing; an empty cursor adds nothing.
            if (c != null && c.moveToNext()) {
                do {
                    val title =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                    val id = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                    // This local shadows the constructor's artistId and holds the row's own value,
                    // which is what goes into the item.
                    val artistId =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID))
                    val bucketName =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.BUCKET_DISPLAY_NAME))
                    val artistName =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
                    val size = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE))
                    val path = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val albumId = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID))
                    val dur = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION))
                    // A null DURATION becomes 0L, so a row without a duration is dropped by the
                    // duration check below, just like one with duration 0.
                    val duration: Long = dur?.toLong() ?: 0L

                    try {
                        val fFinal = File(path)
                        val uri: Uri = Uri.fromFile(fFinal)
                        if (duration > 0) {
                            val item = PhotoItem(
                                id,
                                title,
                                duration,
                                folderName = bucketName,
                                size = size,
                                path = path,
                                artUri = uri,
                                album_id = albumId,
                                artist_id = artistId,
                                artistName = artistName,
                            )
                            // Rows whose DATA path no longer points at an existing file are
                            // skipped, so stale MediaStore entries never reach the list.
                            if (fFinal.exists()) {
                                activity.audioList?.add(item)
                            }
                        }
                    } catch (e: Exception) {
                        // A failure while building one item skips only that row, and the loop goes
                        // on with the next.
                        e.printStackTrace()
                    }
                } while (c.moveToNext())
            }
            // The cursor is closed only after the loop; when query returned null there is nothing
            // to close.
            c?.close()
        } else {
            // This projection has no BUCKET_ID or BUCKET_DISPLAY_NAME; DISPLAY_NAME is read in
            // their place.
            val projection = arrayOf(
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.SIZE,
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.AudioColumns.ARTIST_ID,
                MediaStore.Audio.AudioColumns.ARTIST,
            )
            val cr = activity.applicationContext.contentResolver
            val c = cr.query(ext, projection, selection, arrayOf(artistId), null)
            if (c != null && c.moveToNext()) {
                do {
                    val title =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                    val id = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                    val artistId =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID))
                    val bucketName =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME))
                    val artistName =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
                    val size = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE))
                    val path = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val albumId =
                        c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID))
                    val dur = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION))
                    val duration: Long = dur?.toLong() ?: 0L

                    try {
                        val fFinal = File(path)
                        val uri: Uri = Uri.fromFile(fFinal)
                        if (duration > 0) {
                            val item = PhotoItem(
                                id,
                                title,
                                duration,
                                folderName = bucketName,
                                size = size,
                                path = path,
                                artUri = uri,
                                album_id = albumId,
                                artist_id = artistId,
                                artistName = artistName,
                            )
                            if (fFinal.exists()) {
                                activity.audioList?.add(item)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } while (c.moveToNext())
            }
            c?.close()
        }
    }
}
