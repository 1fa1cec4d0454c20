/*
 * Glide listener that finishes a thumbnail load for either kind of holder, picked by mode. Mode 0
 * expects a VideoViewHolder owned by a MediaPlayerPhotoAdapter, and any other value expects a
 * MediaViewHolder owned by a MediaAdapter. The holder's progress bar is hidden whether the load
 * fails or succeeds. On success the bitmap is put on the thumbnail, shrunk first if it is large.
 * Both callbacks return false, so Glide still runs its normal target handling afterwards.
 */
package app.media.ui

import app.listeners3.MediaPlayerPhotoAdapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ThumbnailLoadListener(
    val owner: RecyclerView.Adapter<*>,
    val holder: RecyclerView.ViewHolder,
    val mode: Int
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (mode) {
            0 -> (holder as VideoViewHolder).progress.visibility = View.GONE
            else -> (holder as MediaViewHolder).progress.visibility = View.GONE
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        setBitmap(resource)
        return false
    }

    fun setBitmap(drawable: Drawable): Boolean {
        when (mode) {
            0 -> {
                val videoHolder = holder as VideoViewHolder
                videoHolder.progress.visibility = View.GONE

                // A drawable that is not a BitmapDrawable throws ClassCastException here.
                var original = (drawable as BitmapDrawable).bitmap
                val photoAdapter = owner as MediaPlayerPhotoAdapter
                // The size is cut to a sixth on each side with integer division. A 4000x3000
                // ARGB_8888 bitmap becomes 666x500.
                val scaledWidth = original.width / 6
                val scaledHeight = original.height / 6

                // Only bitmaps above 1,000,000 bytes are scaled. That 4000x3000 ARGB_8888 bitmap
                // is 48,000,000 bytes, so it is shrunk, while smaller bitmaps are set unchanged.
                if (original.byteCount > 1_000_000) {
                    // Passing false for filtering makes the shrink nearest-neighbour.
                    original = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, false)
                }

                videoHolder.thumbnail.setImageBitmap(original)
                return false
            }
            else -> {
                val mediaHolder = holder as MediaViewHolder
                mediaHolder.progress.visibility = View.GONE

                var original = (drawable as BitmapDrawable).bitmap
                val mediaAdapter = owner as MediaAdapter
                val scaledWidth = original.width / 6
                val scaledHeight = original.height / 6

                // The same one-sixth rule applies here, for queue rows.
                if (original.byteCount > 1_000_000) {
                    original = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, false)
                }

                mediaHolder.thumbnail.setImageBitmap(original)
                return false
            }
        }
    }
}
