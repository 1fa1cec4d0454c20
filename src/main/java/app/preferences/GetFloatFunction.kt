/*
 * Wraps the store's float read as a function object for delegate getters.
 */
package app.preferences

import com.ironz.binaryprefs.Preferences

object GetFloatFunction : (Preferences, String, Float) -> Float {
    override fun invoke(p1: Preferences, p2: String, p3: Float): Float {
        return p1.getFloat(p2, p3)
    }
}
