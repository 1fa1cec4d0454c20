// Stand-in for a Vungle (Liftoff) Ads SDK internal callback (R8-renamed b0): told when its ad has loaded.
package com.vungle.ads

interface b0_2 {
    fun onAdLoaded()
}
