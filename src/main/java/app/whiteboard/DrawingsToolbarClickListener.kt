/*
 * Dispatches toolbar and empty-state clicks on the saved-drawings screen by action code. Code 0
 * opens a screen-casting settings page, 1 starts a new drawing, 2 closes the screen, and 4 hides
 * the empty layout and opens the main screen. Code 3 and any unknown code hide the empty layout
 * and assign it an animation. Code 1 logs an event and, when online, goes through the interstitial
 * ad manager instead of opening the whiteboard directly.
 */
package app.whiteboard

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.Toast
import app.ads.InterstitialAdManager
import app.callbacks2.ScreenActionCallback
import app.navigation.NavigationHelper
import app.prefs.AppUtils
import app.pro.ViewEnabler
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity

class DrawingsToolbarClickListener(private val activity: AllSavedDrawings, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                // The analytics event is logged before any intent is tried, so it is recorded even
                // when no casting screen exists.
                AppUtils.logFirebaseEvent(activity, "whiteboard_miracast_top")
                // Try the Wi-Fi display settings first, then Samsung's picker, then the cast settings
                try {
                    activity.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    try {
                        activity.startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
                    } catch (e1: Exception) {
                        e.printStackTrace()
                        try {
                            activity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                        } catch (e2: Exception) {
                            e.printStackTrace()
                            // Reached only when all three intents throw.
                            Toast.makeText(
                                activity,
                                "Device not supported",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            1 -> {
                AlphaAnimation(1.0f, 0.6f)
                // The clicked view must be non-null; it is disabled and enabled again 1000 ms after
                // the click.
                view!!.isEnabled = false
                view.postDelayed(ViewEnabler(view, 2), 1000L)
                AppUtils.logFirebaseEvent(activity, "whiteboard_create")
                // Counts as connected only if the active network has Wi-Fi or cellular transport;
                // no active network, missing capabilities, or for example an Ethernet-only link
                // all leave it false.
                var connected = false
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network: Network? = cm.activeNetwork
                if (network != null) {
                    val actNw = cm.getNetworkCapabilities(network)
                    if (actNw != null) {
                        connected = actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    }
                }
                if (connected) {
                    // When online, the drawing screen is not opened here; instead the ad manager
                    // receives a ScreenActionCallback with code 3 for this activity.
                    InterstitialAdManager.getInstance().showAd(
                        activity, ScreenActionCallback(
                            activity,
                            3
                        )
                    )
                } else {
                    // When offline, the whiteboard opens at once with no ad.
                    activity.startActivity(Intent(activity, WhiteBoardActivity::class.java))
                }
            }
            2 -> {
                activity.finish()
            }

            3 -> {
                // The visibility check only avoids setting GONE twice; the layout ends up hidden
                // either way.
                if (activity.binding.emptyLayout.visibility == View.VISIBLE) {
                    activity.binding.emptyLayout.visibility = View.GONE
                }
                // setAnimation only assigns the animation to the view; it is not started
                // explicitly here.
                activity.binding.emptyLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.anim_000c)
            }

            4 -> {
                if (activity.binding.emptyLayout.visibility == View.VISIBLE) {
                    activity.binding.emptyLayout.visibility = View.GONE
                }
                NavigationHelper.openMainScreen(activity)
            }

            else -> {
                if (activity.binding.emptyLayout.visibility == View.VISIBLE) {
                    activity.binding.emptyLayout.visibility = View.GONE
                }
                activity.binding.emptyLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.anim_000c)
            }
        }
    }
}
