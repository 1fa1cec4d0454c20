/*
 * Wraps the store's boolean read as a function object fitting PreferenceDelegate's getter type.
 */
package app.preferences

import com.ironz.binaryprefs.Preferences

object GetBooleanFunction : (Preferences, String, Boolean) -> Boolean {
    override fun invoke(p1: Preferences, p2: String, p3: Boolean): Boolean {
        return p1.getBoolean(p2, p3)
    }
}
