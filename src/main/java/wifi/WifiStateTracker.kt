/*
 * Holds the scope, the change callback and the screen-off callback that the broadcast handling
 * uses; started is a plain flag and screenOffCallback stays null until assigned.
 */
package wifi

import kotlinx.coroutines.CoroutineScope

/**
 * Watches Wi-Fi, hotspot and connectivity broadcasts (app.dialog.DispatchReceiver kinds 10 and 11): the first one
 * starts WifiStateJob in scope, which reports the change through onNetworkChanged; a screen-off broadcast calls
 * screenOffCallback.
 */
class WifiStateTracker(
    val scope: CoroutineScope,
    val onNetworkChanged: () -> Unit,
) {
    var started = false
    var screenOffCallback: (() -> Unit)? = null
}
