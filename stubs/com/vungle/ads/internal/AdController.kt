// Stand-in for a Vungle (Liftoff) Ads SDK internal (com.vungle.ads.internal.AdController): hands load results to the callback on the thread that runs its
// dispatch calls.
package com.vungle.ads.internal

import com.vungle.ads.AdLoadCallback
import com.vungle.ads.VungleError

open class AdController {
    companion object {
        @JvmStatic
        fun dispatchCallback(controller: AdController, callback: AdLoadCallback) = callback.onSuccess(controller)

        @JvmStatic
        fun dispatchFailure(callback: AdLoadCallback, error: VungleError) = callback.onFailure(error)
    }
}
