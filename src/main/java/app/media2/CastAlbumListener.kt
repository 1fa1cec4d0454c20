/*
 * Handles the ad result for a video tapped in a kind-0 VideoAdapter, with mode choosing the path.
 * In mode 0 the position goes to MediaPlayerActivity when CastViewModel reports a connected
 * device, and to DiscoveryActivity otherwise. Any other mode plays the PhotoItem's path on the
 * device through playAlbumVideo. In both modes a successful result resets the user action counter
 * first.
 */
package app.media2

import android.content.Context
import android.content.Intent
import app.ads.AdResultListener
import app.cast2.CastViewModel
import androidx.core.content.ContextCompat
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import app.photos.PhotoItem

internal class CastAlbumListener(
    private val adapter: VideoAdapter,
    private val position: Int,
    private val mode: Int
) : AdResultListener {

    override fun onResult(success: Boolean) {
        when (mode) {
            0 -> {

                // In mode 0 the reset is skipped when prefHelper is null, although the reset
                // itself is a static call.
                if (success && adapter.prefHelper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }

                // This throws ClassCastException when viewModel is not a CastViewModel, for
                // example the BaseActivity that the GameListener constructor stores.
                val connectedDevice = (adapter.viewModel as CastViewModel).connectedDevice
                if (connectedDevice != null) {

                    val context = adapter.context as Context
                    val mediaPlayerIntent = Intent(context, MediaPlayerActivity::class.java)
                    mediaPlayerIntent.putExtra("pos", position)
                    mediaPlayerIntent.putExtra("type", "video")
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
                    // A successful result with a null prefHelper throws NullPointerException here,
                    // before the reset and before playback.
                    adapter.prefHelper!!
                    PremiumPrefs.setUserActionCounter(0)
                }

                // The entry at this position must be a PhotoItem, or the cast throws before
                // playback starts.
                val filePath = (adapter.videos[position] as PhotoItem).path
                adapter.playAlbumVideo(position, filePath)

            }
        }
    }

}
