package app.audio

import android.net.Uri

/** One audio track read from the MediaStore by the album and artist scans. */
class AudioFile(
    val id: String,
    val title: String,
    val folderName: String,
    val size: String,
    val path: String,
    val uri: Uri,
    val albumId: String,
    val artistId: String,
    val artistName: String
)
