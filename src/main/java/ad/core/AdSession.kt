package ad.core

import android.content.SharedPreferences

/**
 * The sessionKey is read from prefs under "session_key" only once, at construction, and
 * defaults to 0.
 */
class SessionState(val prefs: SharedPreferences) {

    var lastSessionId: String? = null

    var lastSeenTime: Long = 0

    var sessionKey: Int = prefs.getInt("session_key", 0)

    var interstitialCount = 0
    var rewardedCount = 0
    var bannerCount = 0

    /**
     * Any type not matched here yields 0.
     */
    fun valueFor(sessionEventKey: AdType): Int {
        return when (sessionEventKey) {
            AdErrorCode -> interstitialCount
            AdEventType -> rewardedCount
            SessionEventKey -> bannerCount
            else -> 0
        }
    }
}
