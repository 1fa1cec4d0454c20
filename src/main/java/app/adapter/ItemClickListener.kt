/*
 * Acts on a tapped list item once an ad result arrives; actionType chooses both the adapter's
 * class and the screen to open. Action 0 opens AlbumAudiosActivity for the album at index and
 * action 1 opens ArtistAudiosActivity for the artist at index. Every other action casts the photo
 * at index, through MediaPlayerActivity when a device is connected and DiscoveryActivity
 * otherwise. A successful result resets PremiumPrefs' user action counter before any navigation.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdResultListener
import androidx.core.content.ContextCompat
import app.gallery.PhotoAdapter
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.audios.AlbumAudiosActivity
import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity
import com.pelvalix.mirroring.cast.tv.audios.ui.AlbumItem
import com.pelvalix.mirroring.cast.tv.audios.ui.ArtistItem
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity

class ItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val index: Int,
    val actionType: Int
) : AdResultListener {

    override fun onResult(success: Boolean) {
        when (actionType) {
            0 -> {
                // If actionType and the adapter don't match, for example 0 with an ArtistAdapter,
                // the cast throws ClassCastException.
                val albumAdapter = adapter as AlbumAdapter
                if (success) {
                    // The getInstance result itself is discarded; only the counter reset below
                    // uses the success flag.
                    PremiumPrefs.getInstance(albumAdapter.source as Context).javaClass
                    PremiumPrefs.setUserActionCounter(0)
                }

                // albums is read as an ArrayList, so index must lie inside it; the album's name
                // and id go out as albumName and albumId.
                val intent = Intent(albumAdapter.source as Context, AlbumAudiosActivity::class.java).apply {
                    putExtra("position", index)
                    putExtra("albumName", ((albumAdapter.albums as ArrayList<*>)[index] as AlbumItem).name)
                    putExtra("albumId", ((albumAdapter.albums as ArrayList<*>)[index] as AlbumItem).id)
                }
                ContextCompat.startActivity(albumAdapter.source as Context, intent, null)
            }

            1 -> {
                val artistAdapter = adapter as ArtistAdapter
                // Unlike the other actions, the reset here also requires childNames to be
                // non-null.
                if (success && artistAdapter.childNames != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }

                // The artist's name and id are sent under the same albumName and albumId keys the
                // album screen uses.
                val intent = Intent(artistAdapter.context, ArtistAudiosActivity::class.java).apply {
                    putExtra("position", index)
                    putExtra("albumName", (artistAdapter.artists[index] as ArtistItem).name)
                    putExtra("albumId", (artistAdapter.artists[index] as ArtistItem).id)
                }
                ContextCompat.startActivity(artistAdapter.context, intent, null)
            }

            // Action 2 and every unlisted value run identical code for the photo adapter.
            2 -> {
                val photoAdapter = adapter as PhotoAdapter
                if (success) {
                    photoAdapter.prefHelper.javaClass
                    PremiumPrefs.setUserActionCounter(0)
                }

                val connectedDevice = photoAdapter.castViewModel.connectedDevice
                val context: Context = photoAdapter.mContext

                // The player opens directly only when a device is already connected, with
                // discoveryActivity set to false; otherwise DiscoveryActivity gets the same pos
                // and type.
                if (connectedDevice != null) {
                    val intent = Intent(context, MediaPlayerActivity::class.java)
                    intent.putExtra("pos", index)
                    intent.putExtra("type", "photo")
                    intent.putExtra("discoveryActivity", false)
                    ContextCompat.startActivity(context, intent, null)
                } else {
                    val intent = Intent(context, DiscoveryActivity::class.java)
                    intent.putExtra("pos", index)
                    intent.putExtra("type", "photo")
                    ContextCompat.startActivity(context, intent, null)
                }
            }

            else -> {
                val photoAdapter = adapter as PhotoAdapter
                if (success) {
                    photoAdapter.prefHelper.javaClass
                    PremiumPrefs.setUserActionCounter(0)
                }

                val connectedDevice = photoAdapter.castViewModel.connectedDevice
                val context: Context = photoAdapter.mContext

                if (connectedDevice != null) {
                    val intent = Intent(context, MediaPlayerActivity::class.java)
                    intent.putExtra("pos", index)
                    intent.putExtra("type", "photo")
                    intent.putExtra("discoveryActivity", false)
                    ContextCompat.startActivity(context, intent, null)
                } else {
                    val intent = Intent(context, DiscoveryActivity::class.java)
                    intent.putExtra("pos", index)
                    intent.putExtra("type", "photo")
                    ContextCompat.startActivity(context, intent, null)
                }
            }
        }
    }
}
