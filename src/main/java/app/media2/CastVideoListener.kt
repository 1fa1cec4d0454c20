/*
 * Handles the ad result for a video tapped in a kind-1 VideoAdapter. It follows the same steps as
 * CastAlbumListener but calls playVideo for local playback. Mode 0 starts MediaPlayerActivity when
 * CastViewModel has a connected device and DiscoveryActivity when it has none. Both screens get
 * the position and type "video". Any other mode reads the PhotoItem path at the position and plays
 * it.
 */
package app.media2

import android.content.Context
import android.content.Intent
import app.ads.AdResultListener
import app.cast2.CastViewModel
import androidx.core.content.ContextCompat
import app.prefs.PremiumPrefs
import app.photos.PhotoItem
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity

internal class CastVideoListener(
    private val adapter: VideoAdapter,
    private val position: Int,
    private val mode: Int
) : AdResultListener {

    override fun onResult(success: Boolean) {
        when (mode) {
            0 -> {
                // When prefHelper is null the counter is left as it is, even after a successful
                // ad.
                if (success && adapter.prefHelper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }

                // The cast throws unless viewModel came from the CastViewModel constructor.
                val connectedDevice = (adapter.viewModel as CastViewModel).connectedDevice
                if (connectedDevice != null) {

                    val context = adapter.context as Context
                    val mediaPlayerIntent = Intent(context, MediaPlayerActivity::class.java)
                    mediaPlayerIntent.putExtra("pos", position)
                    mediaPlayerIntent.putExtra(
                        "type",
                        "video"
                    )
                    mediaPlayerIntent.putExtra(
                        "discoveryActivity",
                        false
                    )
                    ContextCompat.startActivity(context, mediaPlayerIntent, null)

                } else {

                    val context = adapter.context as Context
                    val intent = Intent(context, DiscoveryActivity::class.java)
                    intent.putExtra("pos", position)
                    intent.putExtra("type", "video")
                    ContextCompat.startActivity(context, intent, null)

                }
            }

            else -> {
                if (success) {
                    // With a null prefHelper this throws NullPointerException, so the counter
                    // reset and playback never run.
                    adapter.prefHelper!!
                    PremiumPrefs.setUserActionCounter(0)
                }

                // The cast throws when the entry is not a PhotoItem.
                val filePath = (adapter.videos[position] as PhotoItem).path
                adapter.playVideo(position, filePath)
            }
        }

    }
}
