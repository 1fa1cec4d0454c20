// Stand-in for the Chartboost SDK's entry object (com.chartboost.sdk.Chartboost, renamed V2.CornerTreatment), not
// served here: whether the SDK session was started. No Chartboost backend here, so a session is started only by
// whoever calls startSession.
package V2

object CornerTreatment {
    @Volatile
    private var sessionStarted = false

    @JvmStatic
    fun startSession() {
        sessionStarted = true
    }

    @JvmStatic
    fun isSessionStarted(): Boolean = sessionStarted
}
