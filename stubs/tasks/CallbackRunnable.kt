// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Runs a queued callback on the UI thread; kind 22 tells a start callback the SDK's start result.
package tasks

import app.mediation.test.MediationTestTask
import com.google.ads.mediation.chartboost.d_2

class CallbackRunnable(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            22 -> (target as d_2).a(arg as MediationTestTask?)
            else -> (target as? Runnable)?.run()
        }
    }
}
