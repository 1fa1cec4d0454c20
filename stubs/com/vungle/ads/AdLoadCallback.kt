// Stand-in for a Vungle (Liftoff) Ads SDK internal (com.vungle.ads.AdLoadCallback): the result of loading an ad.
package com.vungle.ads

import com.vungle.ads.internal.AdController

interface AdLoadCallback {
    fun onSuccess(controller: AdController)
    fun onFailure(error: VungleError)
}
