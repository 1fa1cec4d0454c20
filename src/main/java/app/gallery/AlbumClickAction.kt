/*
 * Handles a debounced tap on an album. When the active network has Wi-Fi or cellular transport, it
 * shows an interstitial ad through the InterstitialAdManager singleton and passes a
 * ChannelClickListener for the album as the ad callback. Otherwise it opens AlbumPhotosActivity at
 * once, with the album's name and id as extras.
 */
package app.gallery

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ads.InterstitialAdManager
import app.dialog.BaseActivity
import app.listeners3.Identity
import app.photos.PhotoAlbum
import app.prefs.SafeClickListener
import com.pelvalix.mirroring.cast.tv.photos.AlbumPhotosActivity
import androidx.core.content.ContextCompat

class AlbumClickAction(
    val holder: Identity,
    val album: PhotoAlbum?
) :
    SafeClickListener() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onSafeClick() {
        val context = holder.context as Context
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = if (activeNetwork != null) {
            connectivityManager.getNetworkCapabilities(activeNetwork)
        } else null
        // Only Wi-Fi and cellular transports count, so a network on any other transport takes the
        // direct-open branch. A missing network or missing capabilities gives false as well.
        val isConnected = if (networkCapabilities != null) {
            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        } else false
        if (isConnected) {
            // The holder's context must be a BaseActivity here, or the cast throws.
            InterstitialAdManager.getInstance()
                .showAd(context as BaseActivity, ChannelClickListener(1, holder, album))
        } else {
            val intent = Intent(context, AlbumPhotosActivity::class.java)
            // A null album puts null extras rather than failing.
            intent.putExtra("photoAlbumName", album?.albumName)
            intent.putExtra("albumId", album?.id)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
