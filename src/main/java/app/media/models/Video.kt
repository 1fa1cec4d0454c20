package app.media.models

import android.net.Uri

/**
 * Data class representing a video file.
 */
data class Video(
    val id: String,
    val title: String,
    val duration: Long,
    val folderName: String,
    val size: String,
    val path: String,
    val artUri: Uri
)
