/*
 * Plain holder for one album folder; albumName returns name, so both always read the same value.
 */
package com.pelvalix.mirroring.cast.tv.audios.ui

import android.net.Uri

/**
 * One audio folder of the album tab: the cover (uri of its newest track), the bucket id, the
 * folder name and the album id of that track, which AlbumAudiosActivity queries by.
 */
class AlbumItem(val coverUrl: Uri, val bucketId: String, val name: String, val id: String) {
    val albumName: String
        get() = name
}
