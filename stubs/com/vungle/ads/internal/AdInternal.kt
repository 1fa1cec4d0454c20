// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.AdInternal: the ad's loading and playing state.
package com.vungle.ads.internal

open class AdInternal {
    var adState: AdState = AdState.NEW
}
