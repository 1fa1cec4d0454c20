// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.FullscreenAdListener: the publisher's ad callbacks.
package com.vungle.ads

/**
 * Lacks Vungle's onAdLoaded and onAdFailedToLoad callbacks.
 */
interface FullscreenAdListener {
    fun onAdStart(baseAd: FullscreenAd)
    fun onAdImpression(baseAd: FullscreenAd)
    fun onAdEnd(baseAd: FullscreenAd)
    fun onAdClicked(baseAd: FullscreenAd)
    fun onAdLeftApplication(baseAd: FullscreenAd)
    fun onAdFailedToPlay(baseAd: FullscreenAd, adError: VungleError)
}
