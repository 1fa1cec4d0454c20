/*
 * Handles clicks on the discovery screen. The action code picks one behaviour: closing the screen,
 * dismissing the no-data or no-Wi-Fi dialog, opening the system Wi-Fi settings, restarting
 * discovery, or hiding the card layout. It reads and changes the activity's dialogs, device list,
 * adapter and view model directly.
 */
package app.cast.player

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import app.cast2.CastState
import app.prefs.AppUtils
import app.navigation.NavigationHelper
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity

// One click listener class serves several views of the discovery screen; action picks the behaviour.
class DiscoveryClickListener(
    val activity: DiscoveryActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Actions 0 and 2 close the screen together with their dialog, while 1 and 3 keep
                // the screen and leave for the Wi-Fi settings.
                activity.finish()
                activity.noDataDialog?.dismiss()
            }
            1 -> {
                activity.noDataDialog?.dismiss()
                activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
            2 -> {
                activity.finish()
                activity.noWifiDialog?.dismiss()
            }
            3 -> {
                activity.noWifiDialog?.dismiss()
                activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
            4 -> {
                // Cellular data wins even when Wi-Fi is up. After that, a missing Wi-Fi link or
                // network shows the no-Wi-Fi dialog, and only a usable Wi-Fi link reaches the
                // rescan.
                if (AppUtils.isCellularConnected(activity)) {
                    activity.isDataConnected()
                } else if (!AppUtils.isWifiConnected(activity)) {
                    activity.showNoWifiDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.showNoWifiDialog()
                } else if (AppUtils.isWifiConnected(activity)) {
                    activity.viewModel.setConnectionState(CastState.SEARCHING)
                    // The rescan releases the old discovery, empties the list and adapter, posts
                    // the empty list, and then calls initCast.
                    activity.viewModel.release()
                    activity.deviceList.clear()
                    activity.deviceAdapter?.clear()
                    activity.viewModel.devicesLiveData.postValue(activity.deviceList)
                    activity.viewModel.initCast()
                }
            }
            5 -> {
                activity.finish()
            }
            6 -> {
                activity.binding?.let { binding ->
                    binding.cardLayout?.let {
                        // Only a visible card is hidden.
                        if (it.visibility == View.VISIBLE) {
                            binding.cardLayout?.visibility = View.GONE
                        }
                    }
                }
                // Action 6 opens the main screen whether or not the card was visible.
                NavigationHelper.openMainScreen(activity)
            }
            else -> {
                activity.binding?.let { binding ->
                    binding.cardLayout?.let {
                        if (it.visibility == View.VISIBLE) {
                            binding.cardLayout?.visibility = View.GONE
                        }
                    }
                }
                // For any other action, the hidden card also gets the faad_out_anim animation
                // attached.
                activity.binding?.cardLayout?.setAnimation(
                    AnimationUtils.loadAnimation(activity, R.anim.faad_out_anim)
                )
            }
        }
    }
}
