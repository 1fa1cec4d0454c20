/*
 * Runs a debounced click action, chosen by flagRes, against one row of a RecyclerView adapter.
 * Flag 0 removes an image from a FeedbackActivity's path list and its horizontal image adapter.
 * Flag 1 opens an audio item for casting or mirroring, depending on MainActivity.currentScreen.
 * Any other flag opens an album in AlbumVideosActivity after its own click-delay check. In the
 * audio and album branches, an active Wi-Fi or cellular network routes the action through
 * InterstitialAdManager.showAd with a listener built for the same row and returns; without such a
 * network the screen is opened directly here.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AudioAdapter
import app.adapter.AudioItemClickListener
import app.ads.InterstitialAdManager
import androidx.core.content.ContextCompat as ActivityStarter
import app.dialog.BaseActivity
import app.listeners3.WhiteBoardItemsAdapter
import app.media2.AlbumAdapter
import app.media2.AlbumOpenListener
import app.prefs.SafeClickListener
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.activities.FeedbackActivity
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity

/**
 * target's runtime type must match flagRes (WhiteBoardItemsAdapter, AudioAdapter or AlbumAdapter);
 * for flags 0 and 1 a failed cast propagates, while in the album branch the surrounding catch
 * absorbs it.
 */
class DeviceActionTask(
    val target: RecyclerView.Adapter<*>,
    val position: Int,
    val flagRes: Int
) : SafeClickListener() {

    override fun onSafeClick() {
        when (flagRes) {
            0 -> {
                val adapter = target as WhiteBoardItemsAdapter
                val activity = adapter.listener as FeedbackActivity
                // Both lists are bounds-checked on their own. If imagePaths has the row but
                // the adapter's items do not, only imagePaths shrinks and no removal is notified.
                if (position < activity.imagePaths.size && position >= 0) {
                    activity.imagePaths.removeAt(position)
                    val imageAdapter = activity.recyclerImgHorizontalAdapter
                    // The inner list is cast to MutableList for removal, and notifyItemRemoved
                    // updates only that one row rather than rebinding the whole list.
                    if (imageAdapter != null && position >= 0 && position < (imageAdapter.items as MutableList<*>).size) {
                        (imageAdapter.items as MutableList<*>).removeAt(position)
                        imageAdapter.notifyItemRemoved(position)
                    }
                }
            }
            1 -> {
                // The current screen name decides the mode; if it matches neither casting nor
                // mirroring, flag 1 does nothing.
                if (StringUtils.matches("casting", MainActivity.currentScreen)) {
                    val adapter = target as AudioAdapter
                    val aContext = adapter.context
                    // activeNetwork is null when offline, leaving isConnected false; otherwise the
                    // capabilities decide. Example: a device on Wi-Fi gets true from
                    // TRANSPORT_WIFI, while one connected only over Ethernet stays false and skips
                    // the ad.
                    val manager = aContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    var isConnected = false
                    val networkInfo = manager.activeNetwork
                    networkInfo?.let {
                        val networkCapabilities = manager.getNetworkCapabilities(it)
                        // Wi-Fi or cellular connection available
                        isConnected = networkCapabilities?.let(
                            fun(networkCapabilities: NetworkCapabilities): Boolean {
                                return networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_WIFI
                                )
                                        || networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR
                                )
                            }
                        )
                            ?: false
                    }
                    if (isConnected) {
                        InterstitialAdManager.getInstance().showAd(
                            adapter.context as BaseActivity,
                            AudioItemClickListener(adapter, position, 0)
                        )
                        return
                    }
                    // With a device already connected through the adapter's castViewModel, the
                    // player opens straight away at this position with discoveryActivity false;
                    // otherwise DiscoveryActivity opens, carrying the same pos and the type audio.
                    if (adapter.castViewModel.connectedDevice != null) {
                        val intent = Intent(aContext, MediaPlayerActivity::class.java)
                        intent.putExtra("pos", position)
                        intent.putExtra("type", "audio")
                        intent.putExtra("discoveryActivity", false)
                        ActivityStarter.startActivity(aContext, intent, null)
                    } else {
                        val intent = Intent(aContext, DiscoveryActivity::class.java)
                        intent.putExtra("pos", position)
                        intent.putExtra("type", "audio")
                        ActivityStarter.startActivity(aContext, intent, null)
                    }
                } else if (StringUtils.matches("mirroring", MainActivity.currentScreen)) {
                    val adapter = target as AudioAdapter
                    val aContext = adapter.context
                    val manager = aContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    var isConnected = false
                    val networkInfo = manager.activeNetwork
                    networkInfo?.let {
                        val networkCapabilities = manager.getNetworkCapabilities(it)
                        // Wi-Fi or cellular connection available
                        isConnected = networkCapabilities?.let(
                            fun(networkCapabilities: NetworkCapabilities): Boolean {
                                return networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_WIFI
                                )
                                        || networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR
                                )
                            }
                        )
                            ?: false
                    }
                    if (isConnected) {
                        InterstitialAdManager.getInstance().showAd(
                            adapter.context as BaseActivity,
                            AudioItemClickListener(adapter, position, 1)
                        )
                        return
                    }
                    // Offline mirroring opens the file directly from the audio's path; a position
                    // outside audios throws here.
                    adapter.openAudioFile(adapter.audios[position].path)
                }
            }
            else -> {
                try {
                    val now = System.currentTimeMillis()
                    val adapter = target as AlbumAdapter
                    // Time-based debounce kept on the adapter. Example: with clickDelayMs 1000 and
                    // lastClickTime 5000, a click at 5600 is ignored, while one at 6000 passes and
                    // sets lastClickTime to 6000, whether it then goes to the ad or opens the
                    // album.
                    if (now - adapter.lastClickTime >= adapter.clickDelayMs) {
                        adapter.lastClickTime = now
                        val item = adapter.albumList[position]

                        val aContext = adapter.context
                        val manager = aContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        var isConnected = false
                        val networkInfo = manager.activeNetwork
                        networkInfo?.let {
                            val networkCapabilities = manager.getNetworkCapabilities(it)
                            // Wi-Fi or cellular connection available
                            isConnected = networkCapabilities?.let(
                                fun(caps: NetworkCapabilities): Boolean {
                                    return caps.hasTransport(
                                        NetworkCapabilities.TRANSPORT_WIFI
                                    )
                                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                }
                            )
                                ?: false
                        }
                        if (isConnected) {
                            InterstitialAdManager.getInstance().showAd(
                                adapter.context as BaseActivity,
                                AlbumOpenListener(adapter, position, item)
                            )
                            return
                        }

                        // Passes the row position and the album's id and name to
                        // AlbumVideosActivity.
                        val intent = Intent(adapter.context, AlbumVideosActivity::class.java)
                        intent.putExtra("position", position)
                        intent.putExtra("albumId", item.id)
                        intent.putExtra("photoAlbumName", item.albumName)
                        ActivityStarter.startActivity(adapter.context, intent, null)
                    }
                } catch (err: Exception) {
                }
            }
        }
    }

    companion object {
        /**
         * Equals the flag value that selects the feedback-image removal branch.
         */
        const val NO_FLAG = 0
    }
}
