/*
 * Sorts the device's current connection into an integer code for the given Context and logs that
 * code's name. getNetworkType runs its checks in order: general connectivity, then Wi-Fi, then
 * cellular, and the first match wins. Each private helper reads the active NetworkInfo again.
 */
package ad.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import util.ConnectionTypeMapper

class NetworkTypeDetector(val context: Context) {

    // Codes: 2 no connection, 3 Wi-Fi, 4 mobile, 1 any other connection
    fun getNetworkType(): Int {
        // A device that fails the connectivity check gets 2 without the Wi-Fi or cellular checks
        // running; a connected network that is neither Wi-Fi nor mobile falls through to 1.
        val type: Int = when {
            !AdUtils.isNetworkConnected(context) ->
                2

            isWifi() ->
                3

            isCellular() ->
                4

            else ->
                1
        }

        AdUtils.logDebugMsg(
            NetworkTypeTag.TAG,
            "NETWORK TYPE: " + ConnectionTypeMapper.toName(type)
        )

        return type
    }

    private fun isWifi(): Boolean {
        val info: NetworkInfo? = AdUtils.getActiveNetworkInfo(context)
        // A null NetworkInfo makes the safe call short-circuit, and the elvis default turns that
        // into false.
        return info?.isConnected?.let { connected ->
            connected && info.type == ConnectivityManager.TYPE_WIFI
        } ?: false
    }

    private fun isCellular(): Boolean {
        val info: NetworkInfo? = AdUtils.getActiveNetworkInfo(context)
        return info?.isConnected?.let { connected ->
            connected && info.type == ConnectivityManager.TYPE_MOBILE
        } ?: false
    }
}
