package ad.core

import org.json.JSONException
import org.json.JSONObject

/**
 * Parses the click url and the dismiss flag from a JSON response
 */
internal object ClickResponseParser {
    @JvmStatic
    fun parse(json: JSONObject?): CbUrl {
        // Null json or a missing url gives an empty url.
        val url = json?.optString("url", "") ?: ""
        // A missing or non-boolean flag gives null instead of throwing.
        val dismiss = try {
            json?.getBoolean("shouldDismiss")
        } catch (e: JSONException) {
            null
        }

        return CbUrl(url, dismiss)
    }

}
