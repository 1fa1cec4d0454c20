/*
 * Queries the device's external audio MediaStore table for rows matching a caller-given selection
 * and argument. Each row with a positive duration and an existing file becomes a PhotoItem, which
 * is appended to the activity's audioList. The query runs inside an async block on the given
 * scope, whose Deferred is stored in activity.job and then awaited, so await suspends until every
 * row is read. Android Q and later read the bucket columns, while older releases read the display
 * name.
 */
package app.audios.artist

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.photos.PhotoItem
import com.pelvalix.mirroring.cast.tv.audios.AlbumAudiosActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * selection is expected to contain one ? placeholder, because selectionArg is passed as a
 * one-element argument array; sortOrder should name the ordering column with no direction, because
 * " DESC" is appended, so "date_added" becomes "date_added DESC".
 */
class AlbumAudioLoadAwaiter(
    private var activity: AlbumAudiosActivity,
    private var selection: String,
    private var selectionArg: String,
    private var sortOrder: String
) {
    /**
     * Returns what the async block yields, which is the value of the final audioCursor?.close()
     * call: Unit when a cursor was returned and null when the query gave none. The loaded items
     * are read from activity.audioList, not from this value, and exceptions thrown outside the
     * per-row try block are rethrown here by await.
     */
    suspend fun await(coroutineScope: CoroutineScope): Any? {
        activity.job = coroutineScope.async {

            // Only from Q on are BUCKET_DISPLAY_NAME and BUCKET_ID queried; the else branch asks
            // for DISPLAY_NAME instead and puts it in folderName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                var audioCursor: Cursor? = null
                audioCursor = activity.applicationContext.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
                        MediaStore.Audio.AudioColumns.TITLE,
                        MediaStore.Audio.AudioColumns.SIZE,
                        MediaStore.Audio.AudioColumns._ID,
                        MediaStore.Audio.AudioColumns.BUCKET_DISPLAY_NAME,
                        MediaStore.Audio.AudioColumns.DATA,
                        MediaStore.Audio.AudioColumns.DATE_ADDED,
                        MediaStore.Audio.AudioColumns.DURATION,
                        MediaStore.Audio.AudioColumns.BUCKET_ID,
                        MediaStore.Audio.AudioColumns.ALBUM_ID,
                        MediaStore.Audio.AudioColumns.ARTIST_ID,
                        MediaStore.Audio.AudioColumns.ARTIST
                    ),
                    selection,
                    arrayOf(selectionArg),
                    sortOrder + " DESC"
                )


                // On a fresh cursor, moveToNext lands on the first row, so a null or empty result
                // skips the loop, and the do-while then reads each row once.
                if (audioCursor != null && audioCursor.moveToNext()) {

                    do {
                        val title = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.TITLE))
                        val id = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media._ID))
                        val artistId = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.ARTIST_ID))
                        val path = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.BUCKET_DISPLAY_NAME))
                        val artistName = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.ARTIST))
                        val size = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.SIZE))
                        val mPath = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.DATA));
                        val albumId = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.ALBUM_ID));
                        // DURATION is read as a string and parsed; a null value becomes 0, which
                        // the check below treats as a row to drop.
                        var duration: Long =
                            audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                                ?.toLong() ?: 0L

                        // A null path, id, title or other column makes File() or a !! throw inside
                        // this try, so that row is logged and skipped while the loop goes on to
                        // the next row.
                        try {
                            val file = File(mPath)
                            val uri = Uri.fromFile(file)

                            if (duration > 0) {

                                val music =
                                    PhotoItem(id!!, title!!, duration, folderName = path!!, size = size!!, path = mPath!!, artUri = uri,
                                        album_id = albumId!!, artist_id = artistId!!, artistName = artistName!!)

                                // Rows whose file is no longer on disk are skipped. Items are
                                // appended to whatever audioList already holds, and nothing is
                                // added when audioList is null.
                                if (file.exists()) activity.audioList?.add(music)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } while (audioCursor.moveToNext())

                }

                // Closed only after the loop has read every row; the safe call skips a null
                // cursor.
                audioCursor?.close()
            }
            else{

                // Same query and row handling as the Q branch, but without the bucket columns.
                val audioCursor =activity.applicationContext.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
                        MediaStore.Audio.AudioColumns.TITLE,
                        MediaStore.Audio.AudioColumns.SIZE,
                        MediaStore.Audio.AudioColumns._ID,
                        MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                        MediaStore.Audio.AudioColumns.DATA,
                        MediaStore.Audio.AudioColumns.DATE_ADDED,
                        MediaStore.Audio.AudioColumns.DURATION,
                        MediaStore.Audio.AudioColumns.ALBUM_ID,
                        MediaStore.Audio.AudioColumns.ARTIST_ID,
                        MediaStore.Audio.AudioColumns.ARTIST
                    ),
                    selection,
                    arrayOf(selectionArg),
                    sortOrder + " DESC"
                )

                if (audioCursor != null && audioCursor.moveToNext()) {

                    do {
                        val title = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.TITLE))
                        val id = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media._ID))
                        val artistId = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.ARTIST_ID))
                        val bucket = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.DISPLAY_NAME))
                        val artistName = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.ARTIST))
                        val size = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.SIZE))
                        val mPath = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.DATA));
                        val albumId = audioCursor.getString(audioCursor.getColumnIndex(
                            MediaStore.Audio.Media.ALBUM_ID));
                        var duration: Long =
                            audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                                ?.toLong() ?: 0L

                        try {
                            val file = File(mPath)
                            val uri = Uri.fromFile(file)

                            if (duration > 0) {

                                val music =
                                    PhotoItem(id!!, title!!, duration, folderName = bucket!!, size = size!!, path = mPath!!, artUri = uri,
                                        album_id = albumId!!, artist_id = artistId!!, artistName = artistName!!)

                                if (file.exists()) activity.audioList?.add(music)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } while (audioCursor.moveToNext())

                }

                audioCursor?.close()
            }

        }
        // Reads back the Deferred just stored in activity.job and suspends until the query block
        // finishes.
        val job: Deferred<*> = activity.job as Deferred<*>
        return job.await()
    }

}
