/*
 * Dispatches taps on the casting browser's controls by the position index fixed at construction,
 * so one class serves every control. Positions 0 and 1 hide the popup layout, and positions 2 and
 * 3 check for a Wi-Fi or cellular network. With a network they show an interstitial ad whose
 * CastResultCallback finishes the activity; without one they finish it at once. Positions 4 to 7
 * open the premium screen, reload browserUrl, or move through WebView history. Any other index
 * casts activity.videoUrl, which CastWebViewClient and VideoLinkBridge fill in as the page loads,
 * or starts device discovery when no device is connected.
 */
package app.webbrowser.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import app.ads.InterstitialAdManager
import app.navigation.NavigationHelper
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import com.pelvalix.mirroring.cast.tv.webbrowsercast.LoadWebsiteForCasting

/**
 * Any position outside 0..7 falls to the else branch, so the casting action needs no fixed index
 * of its own.
 */
class CastControlClickListener(val activity: LoadWebsiteForCasting,val position: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                // The popup is hidden only when visible, and the after-purchase dialog opens
                // whether or not it was showing.
                if (activity.binding.popupLayout.visibility == View.VISIBLE) {
                    activity.binding.popupLayout.visibility = View.GONE
                }
                NavigationHelper.openAfterPurchaseDialog(activity)
            }
            1 -> {
                if (activity.binding.popupLayout.visibility == View.VISIBLE) {
                    activity.binding.popupLayout.visibility = View.GONE
                }
                val bottomAnim: Animation =
                    AnimationUtils.loadAnimation(activity, com.pelvalix.mirroring.cast.tv.R.anim.anim_000c)
                activity.binding.popupLayout.animation = bottomAnim
            }
            2 -> {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                // Stays false when there is no active network or its capabilities are null. Only
                // Wi-Fi and cellular transports count, so an Ethernet-only connection also takes
                // the finish path.
                var ishaveInternet = false
                network?.let { net ->
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(net)
                    networkCapabilities?.let { capabilities ->
                        ishaveInternet =
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    }
                }
                if (ishaveInternet) {
                    // The ad callback gets type 1 here and type 0 in position 3; in both cases the
                    // activity finishes once the ad reports its result.
                    InterstitialAdManager.getInstance()
                        .showAd(activity, CastResultCallback(activity, 1))
                } else {
                    activity.finish()
                }
            }
            3 -> {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                var ishaveInternet = false
                network?.let {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(it)
                    networkCapabilities?.let { net ->
                        ishaveInternet =
                            net.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    net.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    }
                }
                if (ishaveInternet) {
                    InterstitialAdManager.getInstance()
                        .showAd(activity, CastResultCallback(activity, 0))
                } else {
                    activity.finish()
                }
            }
            4 -> {
                // The premium screen opens only when activity.sessionManager is non-null;
                // otherwise the tap does nothing.
                activity.sessionManager?.let {
                    NavigationHelper.openPremium(
                        activity,
                        PremiumPrefs.getSecondPro(),
                        false,
                        false
                    )
                }
            }
            5 -> {
                // Reloads the page by rebuilding the WebView from the stored browserUrl rather
                // than calling reload.
                activity.setupWebView(activity.browserUrl)
            }
            6 -> {
                // With no back history, a toast from a string resource is shown instead of
                // navigating.
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(2131952354),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            7 -> {
                // Mirrors position 6 for forward history and uses the same toast string.
                if (activity.binding.webView.canGoForward()) {
                    activity.binding.webView.goForward()
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(2131952354),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // Reading playerLazy.value gives the player, and a non-null connectedDevice
                // decides between casting and discovery.
                if (activity.playerLazy.value.connectedDevice != null) {
                    // Only an exact suffix match is cast: "…/clip.mp4" passes, while
                    // "…/clip.mp4?token=1" fails and shows the toast.
                    if (activity.videoUrl != null && (activity.videoUrl?.endsWith(".mp4") == true || activity.videoUrl?.endsWith(
                            ".m3u8"
                        ) == true)
                    ) {
                        val playerLazy =
                            activity.playerLazy
                        try {
                            // MediaPlayerActivity starts only if castVideoUrl returns normally;
                            // any exception skips the launch without feedback.
                            playerLazy.value.castVideoUrl(
                                playerLazy.value.connectedDevice,
                                activity.videoUrl
                            )
                            val intent =
                                Intent(activity, MediaPlayerActivity::class.java)
                            // These extras tell MediaPlayerActivity that the video came from the
                            // browser, along with its URL and the media type.
                            intent.putExtra("isFromBrowser", true)
                            intent.putExtra("server_video_url", activity.videoUrl)
                            intent.putExtra("type", "video")
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(2131952355),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // No device connected yet: pick one first
                    val intent = Intent(activity, DiscoveryActivity::class.java)
                    intent.putExtra("browser_casting", true)
                    // The discovery result comes back to the browser activity under request code
                    // 1345.
                    activity.startActivityForResult(intent, 1345)
                }
            }
        }
    }

}
