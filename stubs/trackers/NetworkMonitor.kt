// Stand-in for WorkManager's pre-API-24 network state tracker (renamed internal; WorkManager is not in this build):
// app.dialog.DispatchReceiver (kind 4) asks it for the current state on each connectivity broadcast and stores it.
package trackers

import android.content.Context
import android.net.ConnectivityManager

class NetworkMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Whether the device is online, as last read. */
    var connected = false
        private set

    @Suppress("DEPRECATION")
    fun currentState(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    fun update(state: Boolean) {
        connected = state
    }

    companion object {
        const val TAG = "NetworkStateTracker"
    }
}
