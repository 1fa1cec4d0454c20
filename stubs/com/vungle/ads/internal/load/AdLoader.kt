// Stand-in for a Vungle (Liftoff) Ads SDK internal (com.vungle.ads.internal.load.AdLoader): reports a finished load to its callback.
package com.vungle.ads.internal.load

open class AdLoader {
    companion object {
        @JvmStatic
        fun dispatchLoadCallback(loader: AdLoader, callback: LoadCallback) = callback.onSuccess(loader)
    }
}
