/*
 * Reads every image row from MediaStore's external content, ordered by the sortBy column in
 * descending order. It appends a PhotoItem to fetchedImages for each file that still exists and
 * records each new album name in bucketName and fragment.photoItems. Both SDK branches run the
 * same projection, query and loop and differ only in local variable names. The query blocks the
 * calling thread, which is why LoadImagesCoroutine runs this function inside async.
 */
package app.gallery2

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.photos.PhotoAlbum
import app.photos.PhotoItem
import java.io.File

 fun MediaQueryCoroutine(
  fragment: AlbumFragment, sortBy: String, fetchedImages: ArrayList<PhotoItem>, bucketName: ArrayList<String>
): Unit? {
  // Albums are grouped by BUCKET_DISPLAY_NAME on every version.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    val projection = arrayOf(
      MediaStore.Images.Media.TITLE,
      MediaStore.Images.Media.SIZE,
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.DATE_ADDED,
      MediaStore.Images.Media.BUCKET_ID
    )
    // sortBy is placed straight into the ORDER BY text, so it must name a queryable column such as
    // DATE_ADDED. DESC puts the largest values first.
    val cursor =
      fragment.requireActivity().contentResolver?.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "$sortBy DESC")
    // A null resolver or cursor skips the loop and leaves both lists untouched.
    return cursor?.let {
      while (cursor.moveToNext()) {
        // Each null column value is replaced with a placeholder string, so PhotoItem never gets a
        // null string.
        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE)) ?: "Unknown"
        val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)) ?: "Unknown"
        // A null bucket name becomes "Internal Storage", which the album check below rejects. The
        // image itself can still enter fetchedImages.
        val bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: "Internal Storage"
        val bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)) ?: "Unknown"
        val size = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) ?: "0"
        val data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) ?: "Unknown"
        try {
          val dataFile = File(data)
          val uri = Uri.fromFile(dataFile)
          val systemSize: Long = 0
          val photoItem = PhotoItem(id, title, systemSize, "", bucketDisplayName, size, data, uri, "", "", "")
          // Rows whose DATA path no longer exists on disk are left out of fetchedImages. The album
          // check below still runs for them.
          if (dataFile.exists()) fetchedImages.add(photoItem)
          // bucketName doubles as the set of album names already seen, so each album is added
          // once. Its first row in sort order supplies the cover uri. For example, two "Camera"
          // rows add one PhotoAlbum, using the uri of the first. The Internal Storage test is a
          // substring match, so any name containing it is skipped.
          if (!bucketName.contains(bucketDisplayName) && !bucketDisplayName.contains("Internal Storage")) {
            bucketName.add(bucketDisplayName)
            // If photoItems is null, the name is still recorded in bucketName but no PhotoAlbum is
            // added.
            fragment.photoItems?.add(PhotoAlbum(uri, bucketId, bucketDisplayName))
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      // close is the last expression in let, so the function returns Unit after a completed scan.
      cursor.close()
    }
  } else {
    // Same projection, query and per-row handling as the branch above.
    val projection = arrayOf(
      MediaStore.Images.Media.TITLE,
      MediaStore.Images.Media.SIZE,
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.DATE_ADDED,
      MediaStore.Images.Media.BUCKET_ID
    )
    val cursor =
      fragment.requireActivity().contentResolver?.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "$sortBy DESC")
    return cursor?.let {
      while (cursor.moveToNext()) {
        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE)) ?: "Unknown"
        val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)) ?: "Unknown"
        val folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: "Internal Storage"
        val bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)) ?: "Unknown"
        val size = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) ?: "0"
        val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) ?: "Unknown"
        try {
          val filePath = File(path)
          val uri = Uri.fromFile(filePath)
          val systemSize: Long = 0
          val photoItem = PhotoItem(id, title, systemSize, "", folderName, size, path, uri, "", "", "")
          if (filePath.exists()) fetchedImages.add(photoItem)
          if (!bucketName.contains(folderName) && !folderName.contains("Internal Storage")) {
            bucketName.add(folderName)
            fragment.photoItems?.add(PhotoAlbum(uri, bucketId, folderName))
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      cursor.close()
    }
  }
}
