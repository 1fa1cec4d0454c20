/*
 * Reads the artist at position from adapter.artists and draws into the holder's views. position
 * must be within that list, and holder must be an AlbumViewHolder, or run throws.
 */
package app.adapter

import android.content.ContentUris
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.audios.ui.ArtistItem

/**
 * Binds the cover of one artist row: the album art of the artist's track, or the music logo, and
 * hides the row's progress bar.
 */
class BindArtistNameJob(
    private val adapter: ArtistAdapter,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder
) {
    fun run() {
        val artistHolder = holder as AlbumViewHolder
        val artist = adapter.artists[position] as ArtistItem
        // A non-numeric id gives a null model, so Glide shows the error drawable; an id of "42"
        // gives the albumart URI ending in /42.
        val art = artist.albumId.toLongOrNull()?.let {
            ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), it)
        }
        Glide.with(adapter.context)
            .load(art)
            .placeholder(R.drawable.logo_music_new)
            .error(R.drawable.logo_music_new)
            .into(artistHolder.imageView)
        // Hidden as soon as the load is started, not when the image arrives.
        artistHolder.progressBar.visibility = View.GONE
    }
}
