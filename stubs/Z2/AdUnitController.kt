// Stand-in for the Chartboost SDK's ad-unit managers (renamed Z2.AdUnitController for interstitials and
// Z2.UiHandlerAdUnitLoader for rewarded ads), not served here. No Chartboost backend: an ad is ready once
// markLoaded names its location; showing it reports shown, then (rewarded: the reward) dismissed, on uiHandler.
package Z2

import android.os.Handler
import android.util.Log
import X2.AdListener
import X2.RewardedListener
import app.chartboost.ShowableAd

enum class FinishStatus { FINISH_SUCCESS, FINISH_FAILURE }

enum class AdErrorCode { SHOW_BLOCKED }

enum class AdEventType { SHOW_FAILED }

open class AdUnitController(val uiHandler: Handler) {
    private val showErrors = HashSet<String>()
    private var loadedLocation: String? = null

    fun markLoaded(location: String) {
        loadedLocation = location
    }

    fun markShowError(location: String) {
        showErrors.add(location)
    }

    fun hasShowError(location: String): Boolean = location in showErrors

    fun isAdReady(): Boolean = loadedLocation != null

    fun finishShow(status: FinishStatus, reason: Any, location: String) {
        Log.d("Chartboost", "show at $location finished: $status $reason")
        loadedLocation = null
    }

    fun showAd(ad: ShowableAd, listener: AdListener) {
        val location = ad.location
        loadedLocation = null
        uiHandler.post {
            listener.onAdShown(location, null)
            if (listener is RewardedListener) listener.onRewardEarned(location, 1)
            listener.onAdDismiss(location)
        }
    }
}

open class UiHandlerAdUnitLoader(uiHandler: Handler) : AdUnitController(uiHandler)

/** Tells the listener that the ad could not be shown: kind 1, a show error recorded for the location; 2, not ready. */
class ShowFailureRunnable(val listener: AdListener, val ad: ShowableAd, val kind: Int) : Runnable {
    override fun run() {
        listener.onAdShown(ad.location, if (kind == 1) "SHOW_BLOCKED" else "NO_CACHED_AD")
    }
}

/** The rewarded counterpart of ShowFailureRunnable. */
class ShowFailureTask(val listener: AdListener, val ad: ShowableAd, val kind: Int) : Runnable {
    override fun run() {
        listener.onAdShown(ad.location, if (kind == 1) "SHOW_FAILED" else "NO_CACHED_AD")
    }
}
