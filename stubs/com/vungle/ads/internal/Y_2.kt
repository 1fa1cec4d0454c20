// Stand-in for a Vungle (Liftoff) Ads SDK internal (R8-renamed Y): b() reports a finished load to a b0 callback.
package com.vungle.ads.internal

import com.vungle.ads.b0_2

object Y_2 {
    @JvmStatic
    fun b(callback: b0_2) = callback.onAdLoaded()
}
