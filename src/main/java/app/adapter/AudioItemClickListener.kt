/*
 * Acts on an audio row once an ad result arrives. Action 0 casts the item at index, opening
 * MediaPlayerActivity when a device is connected and DiscoveryActivity otherwise. Any other action
 * opens the file in an external player through AudioAdapter.openAudioFile. A successful result
 * resets PremiumPrefs' user action counter, but only when the adapter holds a PremiumPrefs
 * instance.
 */
package app.adapter

import android.content.Intent
import app.ads.AdResultListener
import androidx.core.content.ContextCompat
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity

class AudioItemClickListener(
    val adapter: AudioAdapter,
    val index: Int,
    val actionType: Int
) : AdResultListener {

    override fun onResult(success: Boolean) {
        when (actionType) {
            0 -> {
                if (success && adapter.mirrorHelper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }

                val connectedDevice = adapter.castViewModel.connectedDevice
                val context = adapter.context

                // Both intents carry the row index as pos and type audio; only the player intent
                // adds discoveryActivity set to false.
                if (connectedDevice != null) {
                    val intent = Intent(context, MediaPlayerActivity::class.java)
                    intent.putExtra("pos", index)
                    intent.putExtra("type", "audio")
                    intent.putExtra("discoveryActivity", false)
                    ContextCompat.startActivity(context, intent, null)
                } else {
                    val intent = Intent(context, DiscoveryActivity::class.java)
                    intent.putExtra("pos", index)
                    intent.putExtra("type", "audio")
                    ContextCompat.startActivity(context, intent, null)
                }
            }

            else -> {
                if (success && adapter.mirrorHelper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                adapter.openAudioFile((adapter.audios[index] as PhotoItem).path)
            }
        }
    }
}
