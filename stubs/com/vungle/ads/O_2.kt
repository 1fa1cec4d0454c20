// Stand-in for a Vungle (Liftoff) Ads SDK internal ad (R8-renamed O): b() tells the ad's listener it was clicked.
package com.vungle.ads

class O_2(private val onClick: (() -> Unit)?) {
    companion object {
        @JvmStatic
        fun b(ad: O_2) {
            ad.onClick?.invoke()
        }
    }
}
