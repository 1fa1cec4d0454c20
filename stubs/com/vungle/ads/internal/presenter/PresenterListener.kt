// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.presenter.PresenterListener: events of an ad
// on screen, reported by its presenter.
package com.vungle.ads.internal.presenter

import com.vungle.ads.VungleError

interface PresenterListener {
    fun onAdStart(id: String?)
    fun onAdImpression(id: String?)
    fun onAdEnd(id: String?)
    fun onAdClick(id: String?)
    fun onAdLeftApplication(id: String?)
    fun onFailure(error: VungleError)
    fun onAdRewarded(id: String?)
}
