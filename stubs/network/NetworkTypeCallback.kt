// Stand-in for ExoPlayer's network type observer internals (private in the served library): on API 31+ a 4G
// network is told apart from 5G non-standalone through the display info, then reported to the handler.
package network

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class NetworkTypeCallback(private val handler: NetworkStateHandler) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
        val override = displayInfo.overrideNetworkType
        // OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE gives 4G here, while ExoPlayer also counts it as 5G
        // NSA.
        val fiveGNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        // 10 is 5G non-standalone, 5 plain 4G.
        NetworkStateHandler.applyState(if (fiveGNsa) 10 else 5, handler)
    }
}
