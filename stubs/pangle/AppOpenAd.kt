// Stand-in for the Pangle mediation adapter's app-open ad (renamed into pangle; the adapter is not served): holds the
// AdMob callback that Pangle's show/click/dismiss reports are forwarded to once the ad has loaded.
package pangle

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback

class AppOpenAd {
    @JvmField
    var callback: MediationAppOpenAdCallback? = null
}
