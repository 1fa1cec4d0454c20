package app.preferences

import Z6.a_2

/**
 * Getter shape for PreferenceDelegate that reads a Long under key p2.
 */
object GetLongFunction : (a_2, String, Long) -> Long {
    override fun invoke(p1: a_2, p2: String, p3: Long): Long {
        return p1.getLong(p2, p3)
    }
}
