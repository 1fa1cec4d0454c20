package com.pelvalix.mirroring.cast.tv.audios.ui

import android.net.Uri

/**
 * One artist of the artists tab: id and name (sent to ArtistAudiosActivity as "albumId" and
 * "albumName"), the uri of a track, the artist id again and the album id of that track.
 */
class ArtistItem(val id: String, val name: String, val coverUrl: Uri, val artistId: String, val albumId: String)
