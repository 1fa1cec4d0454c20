package app.preferences

import Z6.a_2

/**
 * Getter shape for PreferenceDelegate that reads an Int under key p2.
 */
object GetIntFunction : (a_2, String, Int) -> Int {
    override fun invoke(p1: a_2, p2: String, p3: Int): Int {
        return p1.getInt(p2, p3)
    }
}
