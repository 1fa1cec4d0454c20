/*
 * Shows a rewarded ad for its location, following the same guard order as the interstitial flow.
 * It checks that a session has started, then asks the lazily created controller about show errors
 * and readiness. Each failure is posted as a task on a handler, and a ready ad is passed to the
 * controller's showAd.
 */
package app.chartboost

import Z2.AdEventType
import Z2.FinishStatus
import Z2.ShowFailureTask
import Z2.UiHandlerAdUnitLoader
import V2.AdConfig
import V2.CornerTreatment
import X2.RewardedListener
import app.util.SwitchedLambda
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.impl.SwitchedRunnable
import androidx.core.os.HandlerCompat
import com.google.ads.mediation.chartboost.RewardedCallback

class RewardedAd2(
    override val location: String,
    callback: RewardedCallback,
    adConfig: AdConfig?
) : ShowableAd {
    val callback: RewardedListener = callback
    val adConfig: AdConfig? = adConfig
    /**
     * Resolved on first access. show() casts the value to UiHandlerAdUnitLoader after the session
     * check, so a different type would throw ClassCastException there.
     */
    val managerLazy: Lazy<*> = lazy(SwitchedLambda(this, 5))
    val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

    // Reports the session-not-started result on the main thread
    fun postSessionResult(flag: Boolean) {
        // A failed post is only logged, and the caller is not told.
        try {
            handler.post(SwitchedRunnable(flag, this, 4))
        } catch (e: Exception) {
            Log.e("Chartboost", "Interstitial ad cannot post session not started callback " + e)
        }
    }

    override fun show() {
        if (!CornerTreatment.isSessionStarted()) {
            postSessionResult(false)
            return
        }

        val manager: Any? = managerLazy.value
        val listener = callback
        val loc = location

        // Here finishShow reports SHOW_FAILED as its event. The not-ready branch posts its task
        // without calling finishShow.
        if ((manager as UiHandlerAdUnitLoader).hasShowError(loc)) {
            val uiHandler = manager.uiHandler
            val r: Runnable = ShowFailureTask(listener, this, 1)
            uiHandler.post(r)
            manager.finishShow(FinishStatus.FINISH_FAILURE, AdEventType.SHOW_FAILED, loc)
        } else if (!manager.isAdReady()) {
            val uiHandler = manager.uiHandler
            val r: Runnable = ShowFailureTask(listener, this, 2)
            uiHandler.post(r)
        } else {
            manager.showAd(this, listener)
        }
    }
}
