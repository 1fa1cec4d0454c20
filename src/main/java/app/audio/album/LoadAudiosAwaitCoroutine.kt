/*
 * Scans the device's audio through MediaStore and fills several collections as side effects.
 * audioItems gets each playable file, bucketNames and fragment.folders get one entry per folder,
 * and artistNames and fragment.files get one entry per artist. The scan runs inside an async block
 * whose Deferred is stored in fragment.scope before being awaited, so LoadAndRefreshCoroutine can
 * check whether it has completed. From Android Q on, the query reads bucket columns and sorts by
 * the given column in descending order. Before Q, it takes the folder name from the file's parent
 * directory and leaves the order to the provider.
 */
package app.audio.album

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.audio.AudioFile
import com.pelvalix.mirroring.cast.tv.audios.ui.AlbumItem
import com.pelvalix.mirroring.cast.tv.audios.ui.ArtistItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.io.File

/**
 * The name lists are used only to skip duplicate folders and artists. bucketName is a shared
 * reference: after the scan it holds the folder name of the last row read, or its earlier value if
 * there were no rows.
 */
class LoadAudiosAwaitCoroutine(
    private val fragment: RecentFilesFragment,
    private val sortOrder: String,
    private val bucketName: Ref.ObjectRef<String>,
    private val audioItems: ArrayList<AudioFile>,
    private val bucketNames: ArrayList<String>,
    private val artistNames: ArrayList<String>
) {

    /**
     * Returns whatever the async block yields, which carries none of the loaded data. Callers read
     * the results from the collections passed in and from the fragment.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {

        // fragment.scope is assigned before the await, so while the scan runs, another coroutine
        // can check it through isCompleted.
        fragment.scope = scope.async {
            // BUCKET_DISPLAY_NAME and BUCKET_ID are read only from Q on. Older releases take the
            // folder name from the parent directory in DATA instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val projection = arrayOf(
                    MediaStore.Audio.AudioColumns.TITLE,
                    MediaStore.Audio.AudioColumns.SIZE,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.AudioColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Audio.AudioColumns.RELATIVE_PATH,
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.DATE_ADDED,
                    MediaStore.Audio.AudioColumns.DURATION,
                    MediaStore.Audio.AudioColumns.BUCKET_ID,
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
                    MediaStore.Audio.AudioColumns.ARTIST_ID,
                    MediaStore.Audio.AudioColumns.ARTIST
                )

                val selection = null

                val selectionArgs = null

                // The caller's column name gets the DESC keyword. For example, a sortOrder of
                // DATE_ADDED yields "DATE_ADDED DESC", so the newest entries come first.
                val sortOrder = sortOrder + " DESC"

                // The resolver query can return null. cursor?.run then skips the whole scan, and
                // the lists stay as they were.
                val cursor = fragment.requireActivity().contentResolver?.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder
                )

                cursor?.run {
                    // The first moveToNext positions the cursor on row one, and the do-while reads
                    // that row before advancing. Every row is visited once, and an empty cursor
                    // does nothing.
                    if (cursor.moveToNext()) {
                        do {
                            val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                                ?: "Unknown"
                            val id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                                ?: "Unknown"
                            val albumId =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID))
                                    ?: "Unknown"
                            val artistId =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID))
                                    ?: "Unknown"
                            // Rows without a folder name are grouped under "Internal Storage",
                            // which the folder step below then skips.
                            bucketName.element =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.BUCKET_DISPLAY_NAME))
                                    ?: "Internal Storage"
                            val bucketId =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.BUCKET_ID))
                                    ?: "Unknown"
                            val size = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE))
                                ?: "0"
                            val path =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA))
                                    ?: "Unknown"
                            // Duration is parsed from text to a Long, and a null value becomes 0.
                            // A 0 keeps the row out of audioItems, but the row still counts toward
                            // folders and artists.
                            val duration =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION))
                                    ?.toLong() ?: 0L
                            val artistName =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
                                    ?: "Internal Storage"

                            var failure: Exception? = null
                            val file = File(path)
                            val uri = Uri.fromFile(file)
                            try {
                                // A file is listed only when its duration is positive and
                                // File(path).exists() is true. Entries whose file is no longer on
                                // storage are dropped.
                                if (duration > 0) {
                                    val audioFile =
                                        AudioFile(id, title, bucketName.element, size, path, uri, albumId, artistId, artistName)
                                    if (file.exists()) {
                                        audioItems.add(audioFile)
                                    }
                                }
                                // A folder is recorded the first time its name appears, and never
                                // when the name contains "Internal Storage" (case-sensitive).
                                // Later rows from the same folder fail the bucketNames check. The
                                // folder's AlbumItem takes the uri and albumId of that first row.
                                if (!bucketNames.contains(bucketName.element) && !bucketName.element.contains(
                                        "Internal Storage",
                                        false
                                    )
                                ) {
                                    if (size > "0") {
                                        bucketNames.add(bucketName.element)
                                        fragment.folders?.add(AlbumItem(uri, bucketId, bucketName.element, albumId))
                                    }
                                }
                            } catch (e: Exception) {
                                failure = e
                            }
                            // Artists are only collected when the album step succeeded
                            if (failure == null) {
                                try {
                                    // An artist is added once per distinct name, with the first
                                    // row's artistId, uri and albumId. Rows whose ARTIST was null
                                    // fall back to "Internal Storage" and are left out.
                                    if (!artistNames.contains(artistName) && !artistName.contains("Internal Storage", false)) {
                                        artistNames.add(artistName)
                                        fragment.files?.add(ArtistItem(artistId, artistName, uri, artistId, albumId))
                                    }

                                } catch (e: Exception) {
                                    failure = e
                                }
                            }
                            // Whichever step threw is logged by its message only, and the loop
                            // moves on to the next row.
                            failure?.also {
                                Log.i("TAG Audio", "getAllAudios: ${it.message}")
                            }
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }
            } else {
                // Before Q, DISPLAY_NAME takes the place of the bucket and relative-path columns.
                // DATA serves both as the path and as the source of the folder name.
                val projection = arrayOf(
                    MediaStore.Audio.AudioColumns.TITLE,
                    MediaStore.Audio.AudioColumns.SIZE,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.DATE_ADDED,
                    MediaStore.Audio.AudioColumns.DURATION,
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
                    MediaStore.Audio.AudioColumns.ARTIST_ID,
                    MediaStore.Audio.AudioColumns.ARTIST
                )

                val selection = null

                val selectionArgs = null

                // A null sort order leaves rows in the provider's default order.
                val sortOrder = null

                val cursor = fragment.requireActivity().contentResolver?.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder
                )
                cursor?.run {
                    if (cursor.moveToNext()) {
                        do {
                            val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                                ?: "Unknown"
                            val id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                                ?: "Unknown"
                            val albumId =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID))
                                    ?: "Unknown"
                            val artistId =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID))
                                    ?: "Unknown"
                            // The folder name is the last directory before the file, so
                            // /storage/emulated/0/Music/song.mp3 gives "Music". A null DATA, or a
                            // path with no parent, falls back to "Internal Storage".
                            bucketName.element =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA))
                                    ?.let { File(it).parentFile?.name } ?: "Internal Storage"
                            val size = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE))
                                ?: "0"
                            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA))
                                ?: "Unknown"
                            val duration =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION))
                                    ?.toLong() ?: 0L
                            val artistName =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
                                    ?: "Internal Storage"
                            // Here one try covers the audio, folder and artist steps. An exception
                            // in the folder step therefore also skips that row's artist, and the
                            // error is printed rather than logged under a tag.
                            try {
                                val file = File(path)
                                val uri = Uri.fromFile(file)
                                if (duration > 0) {
                                    val audioFile =
                                        AudioFile(id, title, bucketName.element, size, path, uri, albumId, artistId, artistName)
                                    if (file.exists()) {
                                        audioItems.add(audioFile)
                                    }
                                }
                                if (!bucketNames.contains(bucketName.element) && !bucketName.element.contains(
                                        "Internal Storage",
                                        false
                                    )
                                ) {
                                    if (size > "0") {
                                        bucketNames.add(bucketName.element)
                                        // Without a bucket ID column before Q, each AlbumItem gets
                                        // an empty string as its bucket ID.
                                        fragment.folders?.add(AlbumItem(uri, "", bucketName.element, albumId))
                                    }
                                }
                                if (!artistNames.contains(artistName) && !artistName.contains("Internal Storage", false)) {
                                    artistNames.add(artistName)
                                    fragment.files?.add(ArtistItem(artistId, artistName, uri, artistId, albumId))
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }
            }
        }
        // Awaiting suspends until the scan finishes. If the async block threw, await rethrows that
        // exception here.
        return (fragment.scope as Deferred<*>).await()
    }
}
