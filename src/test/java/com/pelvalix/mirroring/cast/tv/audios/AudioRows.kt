package com.pelvalix.mirroring.cast.tv.audios

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's MediaStore audio table for tests: a provider under the "media" authority that keeps
 * the rows inserted through the ContentResolver and answers queries with the requested columns,
 * a "<column> like? " selection (exact match) and a sort on one column.
 */
class AudioRows : ContentProvider() {
    private val rows = ArrayList<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        row.put("_id", rows.size + 1L)
        rows.add(row)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        var found: List<ContentValues> = rows
        if (selection != null) {
            val column = selection.substringBefore(" like?").trim()
            found = found.filter { it.getAsString(column) == selectionArgs?.get(0) }
        }
        val sortColumn = sortOrder?.substringBefore(' ')
        if (sortColumn != null) found = found.sortedBy { it.getAsString(sortColumn) }
        if (sortOrder?.endsWith("DESC") == true) found = found.reversed()
        val columns = projection ?: arrayOf("_id", "title", "_data", "album_id", "artist_id")
        val cursor = MatrixCursor(columns)
        found.forEach { row -> cursor.addRow(columns.map { row.get(it) }) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        fun install(): AudioRows = Robolectric.setupContentProvider(AudioRows::class.java, MediaStore.AUTHORITY)

        /** Inserts a track whose file exists, in folder bucket of album albumId by artist artistId. */
        fun track(file: File, bucket: String, albumId: String, artistId: String, artist: String, date: Long) {
            file.parentFile?.mkdirs()
            file.writeBytes(ByteArray(64))
            val values = ContentValues().apply {
                put("title", file.nameWithoutExtension)
                put("_display_name", file.name)
                put("_size", file.length().toString())
                put("_data", file.path)
                put("relative_path", file.path)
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
}
