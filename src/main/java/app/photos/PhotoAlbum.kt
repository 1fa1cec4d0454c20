/*
 * Value type for a photo album, holding a cover Uri, an id and a name. equals, hashCode and
 * toString all cover the same four fields.
 */
package app.photos

import android.net.Uri

class PhotoAlbum(
    val artUri: Uri?,
    val id: String?,
    val albumName: String?,
) {
    val albumCount: String = ""

    /**
     * albumCount is always the empty string, so in practice equality depends only on id, albumName
     * and artUri.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoAlbum) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (albumName != other.albumName) {
            return false
        }
        if (artUri != other.artUri) {
            return false
        }
        if (albumCount != other.albumCount) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals, so equal albums hash alike; null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (albumName?.hashCode() ?: 0)
        result = 31 * result + (artUri?.hashCode() ?: 0)
        result = 31 * result + albumCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoAlbum(id=${id}, albumName=${albumName}, artUri=${artUri}, albumCount=$albumCount)"
    }
}
