/*
 * Resolves an advertising identifier with its tracking state, and derives a fallback device ID.
 * When the manufacturer equals "Amazon" (ignoring case), the ID and the limit flag are read from
 * secure system settings through the held content resolver. On any other device the lookup is
 * delegated to googleAdvertisingId. The static getUniqueId2 prefers the Android ID below API level
 * O. Otherwise it uses a UUID kept in the "cbPrefs" shared preferences, so repeated calls return
 * the same value once it is stored.
 */
package ad.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import java.util.UUID

class AdvertisingIdProvider(
    val googleAdvertisingId: StringUtils,
    val amazonAdvertisingId: ContentResolverHolder
) {
    val manufacturer: String = Build.MANUFACTURER

    /**
     * Any exception from either branch, including one from fetchAdvertisingId, is logged and
     * turned into TRACKING_UNKNOWN with an empty ID, so this method does not throw to its caller.
     */
    fun getAdvertisingId(): AdvertisingIdInfo {
        var advertisingId: String? = null
        var trackingEnabled: TrackingState = TrackingState.TRACKING_UNKNOWN

        try {
            return if ("Amazon".equals(this.manufacturer, true)) {
                try {
                    val limitAdTracking = android.provider.Settings.Secure
                        .getInt(amazonAdvertisingId.contentResolver, "limit_ad_tracking") != 0
                    val storedId = android.provider.Settings.Secure
                        .getString(amazonAdvertisingId.contentResolver, "advertising_id")

                    // Tracking counts as limited when the setting is non-zero, when the stored ID
                    // equals the all-zero UUID string, or when the holder reports a restriction.
                    // The ID then stays null, so it is not returned.
                    if (limitAdTracking || storedId == "00000000-0000-0000-0000-000000000000" || amazonAdvertisingId.isTrackingRestricted()) {
                        trackingEnabled = TrackingState.TRACKING_LIMITED
                    } else {
                        trackingEnabled = TrackingState.TRACKING_ENABLED
                        advertisingId = storedId
                    }
                } catch (e: android.provider.Settings.SettingNotFoundException) {
                    trackingEnabled = TrackingState.TRACKING_UNKNOWN
                }
                AdvertisingIdInfo(trackingEnabled, advertisingId)
            } else {
                googleAdvertisingId.fetchAdvertisingId()
            }
        } catch (e: Exception) {
            Log.e(AdvertisingIdLog.TAG, "getAdvertisingId error: $e")
            return AdvertisingIdInfo(TrackingState.TRACKING_UNKNOWN, "")
        }
    }

    companion object {
        @JvmStatic
        fun getUniqueId2(context: Context, isTrackingLimited: Boolean): String {
            var androidId: String?

            androidId = null
            // From API level O on, androidId stays null, so the persisted UUID path always runs.
            if (context != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                var limitAid = false
                try {
                    // Manifest meta-data cb.limit.aid equal to the integer 1 skips the Android ID.
                    // An absent meta-data bundle throws here and is swallowed, leaving limitAid
                    // false.
                    limitAid = context.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                        .metaData["cb.limit.aid"] == 1
                } catch (e: Exception) {
                    // unreadable metadata does not limit the Android ID
                }
                if (!limitAid) {
                    val contentResolver = context.contentResolver
                    if (contentResolver != null) {
                        androidId = try {
                            Settings.Secure.getString(
                                contentResolver,
                                "android_id"
                            )
                        } catch (e: Exception) {
                            null
                        }
                        // This specific value is treated as no Android ID, so the UUID fallback
                        // takes over.
                        androidId = if ("9774d56d682e549c" == androidId) null else androidId
                    }
                }
            }
            // Limited tracking discards even a valid Android ID. For example, isTrackingLimited
            // true on API 24 returns cbUUID, which is generated and stored on the first call.
            if (isTrackingLimited || androidId == null) {
                val prefs = context.getSharedPreferences("cbPrefs", 0)
                // Without preferences a fresh random UUID is returned on each call, so the result
                // is not stable across calls.
                if (prefs == null) {
                    androidId = UUID.randomUUID().toString()
                } else {
                    androidId = prefs.getString("cbUUID", null)
                    if (androidId == null) {
                        androidId = UUID.randomUUID().toString()
                        val editor = prefs.edit()
                        editor?.putString("cbUUID", androidId)?.apply()
                    }
                }
            }
            return androidId
        }
    }
}
