package ad.core

import android.content.SharedPreferences

/**
 * The sessionCounter is read from mPrefs under "session_key" only once, at construction, and
 * defaults to 0.
 */
class AdSession(val mPrefs: SharedPreferences) {

    var sessionId: String? = null

    var sessionStartTime: Long = 0

    var sessionCounter: Int = mPrefs.getInt("session_key", 0)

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
