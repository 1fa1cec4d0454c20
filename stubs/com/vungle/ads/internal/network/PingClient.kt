// Stand-in for a Vungle (Liftoff) Ads SDK internal (com.vungle.ads.internal.network.PingClient): pings tracking urls. There is no Vungle
// backend here, so a ping is only recorded and logged.
package com.vungle.ads.internal.network

import android.util.Log

open class PingClient {
    val pinged = mutableListOf<String>()

    fun ping(url: String) {
        pinged.add(url)
        Log.d("VunglePing", "tracking ping not sent (no ad network): $url")
    }

    companion object {
        @JvmStatic
        fun dispatchPing(client: PingClient, url: String) = client.ping(url)
    }
}
