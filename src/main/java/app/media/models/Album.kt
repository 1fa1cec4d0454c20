package app.media.models

import android.net.Uri

/**
 * Data class representing an album.
 *
 * @param id Album ID
 * @param albumName Album display name
 * @param artUri Album artwork URI
 */
data class Album private constructor(
    val id: String,
    val albumName: String,
    val artUri: Uri
) {
    /**
     * The primary constructor is private, so this is the public one, with artUri as the first
     * argument.
     */
    constructor(artUri: Uri, id: String, albumName: String) : this(id, albumName, artUri)
}
