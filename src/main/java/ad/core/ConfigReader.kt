/*
 * Builds an AdConfig from the JSON string stored under "config" in the listener's preferences. A
 * missing or null value becomes "{}", and text that fails to parse is logged and replaced by an
 * empty object.
 */
package ad.core

import android.util.Log
import org.json.JSONObject

internal object ConfigReader : (StateListener) -> AdConfig {
    override operator fun invoke(listener: StateListener): AdConfig {
        // This cast is outside the try, so a listener that is not a PrefsProvider throws
        // ClassCastException.
        val prefs = (listener as PrefsProvider).prefs()

        val config: JSONObject = try {
            JSONObject(prefs.getString("config", "{}")
                ?: "{}")
        } catch (throwable: Exception) {
            Log.e(ConfigLogTag.TAG, "Error reading config from shared preferences", throwable)

            // Create an empty config to create the object
            JSONObject()
        }
        return AdConfig(config)
    }
}
