/*
 * install puts this provider in place of the media authority, so loaders read only the rows a test
 * inserted. insert copies and numbers rows per table, query filters, sorts and projects them into
 * a MatrixCursor, and row builds values for a real 16-byte file.
 */
package app.photos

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
 * The device's MediaStore for tests: a provider under the "media" authority that keeps the rows
 * inserted through the ContentResolver, one table per content uri, and answers queries with the
 * requested columns, the "<column> like? " selection the screens use (exact match) and a sort on
 * one column (numbers as numbers), descending when it ends in DESC.
 */
class MediaStoreRows : ContentProvider() {
    private val tables = HashMap<String, MutableList<ContentValues>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.toString()) { ArrayList() }
        val row = ContentValues(values)
        // _id counts from 1 within each table: the third row inserted under a uri gets 3, which is
        // also the id appended to the returned uri.
        row.put("_id", rows.size + 1L)
        rows.add(row)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        var rows: List<ContentValues> = tables[uri.toString()] ?: emptyList()
        if (selection != null) {
            // The text before " like?" is the column, so "bucket_id like? " filters on bucket_id;
            // only the first argument is compared, by exact string equality.
            val column = selection.substringBefore(" like?").trim()
            rows = rows.filter { it.getAsString(column) == selectionArgs?.get(0) }
        }
        val sortColumn = sortOrder?.substringBefore(' ')
        if (sortColumn != null) {
            // getAsLong orders numbers by value, so 9 comes before 10, and it gives null for text,
            // which then falls back to string order; rows without the column sort first.
            rows = rows.sortedWith(compareBy({ it.getAsLong(sortColumn) }, { it.getAsString(sortColumn) }))
            // Ascending order reversed, so "date_added DESC" lists the newest rows first.
            if (sortOrder.endsWith("DESC")) rows = rows.reversed()
        }
        // Without a projection, only _id is returned.
        val columns = projection ?: arrayOf("_id")
        val cursor = MatrixCursor(columns)
        // A column that a row lacks comes out as null in the cursor.
        rows.forEach { row -> cursor.addRow(columns.map { row.get(it) }) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        fun install(): MediaStoreRows = Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)

        /** A MediaStore row for a file that exists, in the given bucket. */
        fun row(file: File, bucketId: String, bucketName: String, date: Long, durationMs: Long? = null) =
            ContentValues().apply {
                file.parentFile?.mkdirs()
                // The file is created so that the path in the row exists; its length of 16 becomes
                // _size.
                file.writeBytes(ByteArray(16))
                put("title", file.nameWithoutExtension)
                put("_display_name", file.name)
                // Stored as a string, like duration, but the numeric sort still orders it by value
                // because getAsLong parses it.
                put("_size", file.length().toString())
                put("_data", file.path)
                put("bucket_id", bucketId)
                put("bucket_display_name", bucketName)
                put("date_added", date)
                put("datetaken", date)
                if (durationMs != null) put("duration", durationMs.toString())
            }
    }
}
