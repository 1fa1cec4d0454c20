/*
 * Wraps the store's int read as a function object for delegate getters.
 */
package app.preferences

import com.ironz.binaryprefs.Preferences

object GetIntFunction : (Preferences, String, Int) -> Int {
    override fun invoke(p1: Preferences, p2: String, p3: Int): Int {
        return p1.getInt(p2, p3)
    }
}
