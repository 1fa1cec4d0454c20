/*
 * Ad-result callback that opens the album photos screen whether or not the ad succeeded.
 */
package app.gallery

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.ads.AdResultListener
import app.listeners3.Identity
import app.photos.PhotoAlbum
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.photos.AlbumPhotosActivity

/**
 * Runs once the interstitial of a photo-album card closes (AlbumClickAction, kind 1): opens the
 * album's photos with the same extras as the offline path. A successful ad also resets the user
 * action counter.
 */
class ChannelClickListener(
    private val kind: Int,
    private val holder: Identity,
    private val album: PhotoAlbum?
) : AdResultListener {

    override fun onResult(success: Boolean) {
        // Every kind takes the same branch, so kind never changes the outcome.
        when (kind) {
            else -> {
                if (success) {
                    // Only a successful ad resets the counter; a failed ad still opens the album.
                    PremiumPrefs.setUserActionCounter(0)
                }
                // The holder's context must be non-null, or the cast throws.
                val context = holder.context as Context
                val intent = Intent(context, AlbumPhotosActivity::class.java)
                // A null album still starts the screen, with both extras null.
                intent.putExtra("photoAlbumName", album?.albumName)
                intent.putExtra("albumId", album?.id)
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }
}
