/*
 * Wraps the store's string read as a function object for delegate getters.
 */
package app.preferences

import com.ironz.binaryprefs.Preferences

object GetStringFunction : (Preferences, String, String) -> String {
    override fun invoke(p1: Preferences, p2: String, p3: String) = p1.getString(p2, p3)
}
