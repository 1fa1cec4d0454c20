/*
 * Shows an interstitial ad for its location, but only after a set of checks run in a fixed order.
 * First it checks that a session has started, then it checks the controller for a show error, then
 * whether an ad is ready. Failures are reported by posting runnables to a handler, not by calling
 * the listener directly. When every check passes, the work is handed to the controller's showAd.
 */
package app.chartboost

import Z2.AdErrorCode
import Z2.AdUnitController
import Z2.FinishStatus
import Z2.ShowFailureRunnable
import V2.AdConfig
import V2.CornerTreatment
import X2.InterstitialListener
import app.util.SwitchedLambda
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.impl.SwitchedRunnable
import androidx.core.os.HandlerCompat
import com.google.ads.mediation.chartboost.InterstitialCallback

class InterstitialAd2(
    override val location: String,
    callback: InterstitialCallback,
    adConfig: AdConfig?
) : ShowableAd {
    val callback: InterstitialListener = callback
    val adConfig: AdConfig? = adConfig
    /**
     * Resolved on first access only. show() reads it only after the session check passes and then
     * casts the value to AdUnitController.
     */
    val managerLazy: Lazy<*> = lazy(SwitchedLambda(this, 4))
    val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

    // Reports the session-not-started result on the main thread
    fun postSessionResult(result: Boolean) {
        // If posting throws, the error is only logged, so the listener never receives the session
        // result.
        try {
            handler.post(SwitchedRunnable(result, this, 3))
        } catch (e: Exception) {
            Log.e("Chartboost", "Interstitial ad cannot post session not started callback " + e)
        }
    }

    override fun show() {
        // Returning here keeps the lazy controller from being created when no session has started.
        if (!CornerTreatment.isSessionStarted()) {
            postSessionResult(false)
            return
        }

        val manager = managerLazy.value as AdUnitController
        val listener = callback
        val loc = location

        // Only the show-error branch also calls finishShow, with FINISH_FAILURE and SHOW_BLOCKED.
        // The not-ready branch below only posts its failure runnable.
        if (manager.hasShowError(loc)) {
            val uiHandler = manager.uiHandler
            val r: Runnable = ShowFailureRunnable(listener, this, 1)
            uiHandler.post(r)
            manager.finishShow(FinishStatus.FINISH_FAILURE, AdErrorCode.SHOW_BLOCKED, loc)
        } else if (!manager.isAdReady()) {
            val uiHandler = manager.uiHandler
            val r: Runnable = ShowFailureRunnable(listener, this, 2)
            uiHandler.post(r)
        } else {
            manager.showAd(this, listener)
        }
    }
}
