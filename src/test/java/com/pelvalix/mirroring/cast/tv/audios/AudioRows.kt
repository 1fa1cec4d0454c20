/*
 * Writes real audio files and matching rows into the test MediaStore, so the audio screens have
 * tracks, folders, albums and artists to list.
 */
package com.pelvalix.mirroring.cast.tv.audios

import android.content.ContentValues
import android.provider.MediaStore
import app.photos.MediaStoreRows
import java.io.File

/** Audio tracks in the test MediaStore ([MediaStoreRows]). */
object AudioRows {
    fun install(): MediaStoreRows = MediaStoreRows.install()

    /** Inserts a track whose file exists, in folder bucket of album albumId by artist artistId. */
    fun track(file: File, bucket: String, albumId: String, artistId: String, artist: String, date: Long) {
        // The file gets 64 bytes so it exists and _size has a value, here "64".
        file.parentFile?.mkdirs()
        file.writeBytes(ByteArray(64))
        val values = ContentValues().apply {
            // Titles come from the file name, so one.mp3 becomes one, which is what the audio
            // tests compare against.
            put("title", file.nameWithoutExtension)
            put("_display_name", file.name)
            put("_size", file.length().toString())
            put("_data", file.path)
            put("relative_path", file.path)
            // A given folder name always yields the same bucket_id, so both Rock tracks share one
            // bucket.
            put("bucket_id", bucket.hashCode().toString())
            put("bucket_display_name", bucket)
            put("date_added", date)
            put("date_modified", date)
            put("duration", "125000")
            put("album_id", albumId)
            put("artist_id", artistId)
            put("artist", artist)
        }
        org.robolectric.RuntimeEnvironment.getApplication().contentResolver
            .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
    }
}
