/*
 * A Glide request listener that hides a list row's loading spinner and sets its image once a
 * request ends. The counter given at construction decides which holder class the stored holder is
 * cast to. A counter that doesn't match the holder's real class throws ClassCastException on the
 * first callback. Each callback's boolean tells Glide whether the listener handled the event;
 * false lets Glide go on to update the target itself.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.gallery.AlbumViewHolder as GalleryAlbumViewHolder
import app.gallery.VideoItemViewHolder
import app.gallery.VideoViewHolder as GalleryVideoViewHolder
import app.media2.AlbumViewHolder as MediaAlbumViewHolder
import app.media2.VideoGridViewHolder
import app.media2.VideoViewHolder as MediaVideoViewHolder

class GlideImageListener : RequestListener<Drawable> {

    /**
     * Counter 0 means AlbumHolder, 1 ThumbnailHolder, 2 the gallery VideoViewHolder, 3 the gallery
     * AlbumViewHolder, 4 VideoItemViewHolder, 5 the media2 VideoViewHolder, 6 the media2
     * AlbumViewHolder, and any other value VideoGridViewHolder.
     */
    val counter: Int
    val holder: RecyclerView.ViewHolder

    constructor(holder: RecyclerView.ViewHolder, counter: Int) {
        this.holder = holder
        this.counter = counter
    }

    /**
     * On failure every case except 3 hides the spinner and returns false, so Glide still passes
     * the failure to the target; case 3 leaves the spinner visible and returns true, so Glide
     * leaves the target alone.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (counter) {
            0 -> {
                val albumHolder = holder as AlbumHolder
                albumHolder.progressBar.setVisibility(View.GONE)
                return false
            }
            1 -> {
                val thumbnailHolder = holder as ThumbnailHolder
                thumbnailHolder.progressBar.setVisibility(View.GONE)
                return false
            }
            2 -> {
                val videoViewHolder = holder as GalleryVideoViewHolder
                videoViewHolder.progressBar.setVisibility(View.GONE)
                return false
            }
            3 -> {
                val albumViewHolder = holder as GalleryAlbumViewHolder
                albumViewHolder.progressBar.setVisibility(View.VISIBLE)
                return true
            }
            4 -> {
                val videoItemViewHolder = holder as VideoItemViewHolder
                videoItemViewHolder.progressBar.setVisibility(View.GONE)
                return false
            }
            5 -> {
                val videoViewHolder = holder as MediaVideoViewHolder
                videoViewHolder.progressBar.setVisibility(View.GONE)
                return false
            }
            6 -> {
                val albumViewHolder = holder as MediaAlbumViewHolder
                albumViewHolder.progressBar.setVisibility(View.GONE)
                return false
            }
        }
        // Reached for any counter outside 0 to 6, such as 7 or -1.
        val videoGridViewHolder = holder as VideoGridViewHolder
        videoGridViewHolder.progressBar.setVisibility(View.GONE)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Delegates to showImage, which sets the drawable on the holder's view itself; a false
        // result then lets Glide also deliver the resource to the target.
        return showImage(resource as Drawable?)
    }

    /**
     * Each case hides the spinner and puts the drawable into the holder's image view directly.
     * Case 3 alone returns true, so for that holder this call is the only thing that sets the
     * image.
     */
    fun showImage(drawable: Drawable?): Boolean {
        when (counter) {
            0 -> {
                val albumHolder = holder as AlbumHolder
                albumHolder.progressBar.setVisibility(View.GONE)
                albumHolder.coverImage.setImageDrawable(drawable)
                return false
            }
            1 -> {
                val thumbnailHolder = holder as ThumbnailHolder
                thumbnailHolder.progressBar.setVisibility(View.GONE)
                thumbnailHolder.coverImage.setImageDrawable(drawable)
                return false
            }
            2 -> {
                val videoViewHolder = holder as GalleryVideoViewHolder
                videoViewHolder.progressBar.setVisibility(View.GONE)
                videoViewHolder.thumbnail.setImageDrawable(drawable)
                return false
            }
            3 -> {
                val albumViewHolder = holder as GalleryAlbumViewHolder
                albumViewHolder.progressBar.setVisibility(View.GONE)
                albumViewHolder.thumbnail.setImageDrawable(drawable)
                return true
            }
            4 -> {
                val videoItemViewHolder = holder as VideoItemViewHolder
                videoItemViewHolder.progressBar.setVisibility(View.GONE)
                videoItemViewHolder.thumbnail.setImageDrawable(drawable)
                return false
            }
            5 -> {
                val videoViewHolder = holder as MediaVideoViewHolder
                videoViewHolder.progressBar.setVisibility(View.GONE)
                videoViewHolder.thumbnail.setImageDrawable(drawable)
                return false
            }
            6 -> {
                val albumViewHolder = holder as MediaAlbumViewHolder
                albumViewHolder.progressBar.setVisibility(View.GONE)
                albumViewHolder.thumbnail.setImageDrawable(drawable)
                return false
            }
        }
        val videoGridViewHolder = holder as VideoGridViewHolder
        videoGridViewHolder.progressBar.setVisibility(View.GONE)
        videoGridViewHolder.thumbnail.setImageDrawable(drawable)
        return false
    }
}
