/*
 * Runs discovery-screen tasks chosen by an action code: loading the banner, checking connectivity
 * before a scan, dismissing the connectivity dialogs, and restarting discovery. Connectivity tasks
 * 1 and 2 decide what to do, then pass the follow-up work to another instance through
 * runOnUiThread, so dialogs and adapters are touched on the UI thread.
 */
package app.cast.player

import app.cast2.CastState
import app.prefs.AppUtils
import app.ads.AdBannerLoader
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity

// One runnable class serves several tasks of the discovery screen; action picks the task.
class DiscoveryRunnable(
    val activity: DiscoveryActivity,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // binding is read with ?., so null views are passed on when binding is unset.
                AdBannerLoader(activity).load(activity.binding?.frameContainer, activity.binding?.titleText)
            }
            1 -> {
                // The checks run in the same order as the click handler's, and a usable Wi-Fi link
                // sets SEARCHING, then schedules the rescan in the default task.
                if (AppUtils.isCellularConnected(activity)) {
                    activity.isDataConnected()
                } else if (!AppUtils.isWifiConnected(activity)) {
                    activity.showNoWifiDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.showNoWifiDialog()
                } else if (AppUtils.isWifiConnected(activity)) {
                    activity.viewModel.setConnectionState(CastState.SEARCHING)
                    activity.runOnUiThread(DiscoveryRunnable(activity, 5))
                }
            }
            2 -> {
                if (AppUtils.isCellularConnected(activity)) {
                    activity.isDataConnected()
                } else if (!AppUtils.isWifiConnected(activity)) {
                    activity.showNoWifiDialog()
                } else if (AppUtils.isWifiConnected(activity)) {
                    // In task 2 a connected Wi-Fi link schedules task 3, which dismisses both
                    // dialogs without starting a scan.
                    activity.runOnUiThread(DiscoveryRunnable(activity, 3))
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.showNoWifiDialog()
                } else if (AppUtils.isWifiConnected(activity)) {
                    activity.viewModel.setConnectionState(CastState.SEARCHING)
                    activity.runOnUiThread(DiscoveryRunnable(activity, 4))
                }
            }
            3 -> {
                activity.noWifiDialog?.dismiss()
                activity.noDataDialog?.dismiss()
            }
            4 -> {
                // Task 4 and the default task share one rescan sequence: release, clear, post the
                // empty list, then initCast.
                activity.viewModel.release()
                activity.deviceList.clear()
                activity.deviceAdapter?.clear()
                activity.viewModel.devicesLiveData.postValue(activity.deviceList)
                activity.viewModel.initCast()
            }
            else -> {
                activity.viewModel.release()
                activity.deviceList.clear()
                activity.deviceAdapter?.clear()
                activity.viewModel.devicesLiveData.postValue(activity.deviceList)
                activity.viewModel.initCast()
            }
        }
    }
}
