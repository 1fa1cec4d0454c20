/*
 * Wraps the store's long read as a function object for delegate getters.
 */
package app.preferences

import com.ironz.binaryprefs.Preferences

object GetLongFunction : (Preferences, String, Long) -> Long {
    override fun invoke(p1: Preferences, p2: String, p3: Long): Long {
        return p1.getLong(p2, p3)
    }
}
