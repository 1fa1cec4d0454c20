/*
 * Starts an asynchronous Glide load of an album cover into a grid cell.
 */
package app.listeners3

import android.view.View
import app.adapter.GlideImageListener
import app.gallery.AlbumViewHolder
import app.photos.PhotoAlbum
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads a photo album's cover (its first photo) into the album cell of Identity's album mode. The
 * spinner shows until GlideImageListener (kind 3, the gallery album holder) hides it.
 */
fun setAlbumThumbnail(album: PhotoAlbum?, holder: AlbumViewHolder) {
    // The spinner is shown before the request so it covers the wait; only the listener turns it
    // off.
    holder.progressBar.visibility = View.VISIBLE
    // The result is cached on disk and decoded centre-cropped at 200×200 px; a null album gives
    // Glide a null model.
    Glide.with(holder.thumbnail)
        .load(album?.artUri)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(200, 200)
        .listener(GlideImageListener(holder, 3))
        .into(holder.thumbnail)
}
