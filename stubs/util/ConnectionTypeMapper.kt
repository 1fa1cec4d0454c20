// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Network type names (1 unknown, 2 none, 3 wifi, 4 cellular) and the SDK's exception logger.
package util

import android.util.Log

object ConnectionTypeMapper {
    fun toName(type: Int): String = when (type) {
        2 -> "NO_NETWORK"
        3 -> "WIFI"
        4 -> "CELLULAR"
        else -> "UNKNOWN"
    }

    /** A message builder started with prefix (tag is the SDK's non-null-checked log tag, name its field name). */
    fun builderFor(tag: String, name: String, prefix: String): StringBuilder = StringBuilder(prefix)

    fun logError(tag: String, name: String, title: String, e: Exception, logTag: String) {
        Log.e(logTag, "$tag $title$e")
    }

    fun logException(tag: String, name: String, title: String, e: Exception, logTag: String) {
        Log.w(logTag, "$tag $title$e")
    }
}
