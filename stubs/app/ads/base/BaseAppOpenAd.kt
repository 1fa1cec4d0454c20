// Stand-in for the base class of the Mintegral AdMob mediation adapter's app-open ads (renamed into app.ads.base),
// not served here: it keeps the activity of the configuration's context and, once loaded, the splash handler of the
// configured Mintegral placement and unit ("placementid", "ad_unit_id" server parameters).
package app.ads.base

import android.app.Activity
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

abstract class BaseAppOpenAd(
    val configuration: MediationAppOpenAdConfiguration,
    val callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
) : MediationAppOpenAd {

    class AdWrapper(val splashHandler: MBSplashHandler?)

    val activity: Activity = configuration.context as Activity
    var adWrapper: AdWrapper? = null
    var adCallback: MediationAppOpenAdCallback? = null

    fun loadAd() {
        val params = configuration.serverParameters
        adWrapper = AdWrapper(MBSplashHandler(params.getString("placementid", ""), params.getString("ad_unit_id", "")))
        adCallback = callback.onSuccess(this)
    }
}
