// Stand-in for a Vungle (Liftoff) Ads SDK internal (com.vungle.ads.internal.platform.PlatformProvider): hands the device's user agent to a callback.
package com.vungle.ads.internal.platform

import callback.ResultCallback

open class PlatformProvider {
    var userAgent: String? = System.getProperty("http.agent")

    companion object {
        @JvmStatic
        fun dispatchResult(provider: PlatformProvider, callback: ResultCallback) = callback.onResult(provider.userAgent)
    }
}
