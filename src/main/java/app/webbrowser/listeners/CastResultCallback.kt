/*
 * Receives the interstitial ad outcome for the network-checked buttons of CastControlClickListener
 * and then finishes the browser activity. If the ad reports true, it first resets the premium user
 * action counter to 0. In that case activity.sessionManager must be non-null, because the !!
 * throws otherwise.
 */
package app.webbrowser.listeners

import app.ads.AdResultListener
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.webbrowsercast.LoadWebsiteForCasting

/**
 * type is 0 or 1 from the caller, and both branches run the same steps.
 */
class CastResultCallback(val activity: LoadWebsiteForCasting,val type:Int) : AdResultListener {
    override fun onResult(result: Boolean) {
        when(type){
            0 ->{
                if (result) {
                    activity.sessionManager!!.let {
                        PremiumPrefs.setUserActionCounter(0)
                    }
                }
                // The activity is finished whether result is true or false.
                activity.finish()
            }
            else -> {
                if (result) {
                    activity.sessionManager!!.let {
                        PremiumPrefs.setUserActionCounter(0)
                    }
                }
                activity.finish()
            }
        }

    }
}
