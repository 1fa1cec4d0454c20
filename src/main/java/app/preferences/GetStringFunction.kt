package app.preferences

import Z6.a_2

/**
 * Getter shape for PreferenceDelegate that reads a String under key p2.
 */
object GetStringFunction : (a_2, String, String) -> String {
    override fun invoke(p1: a_2, p2: String, p3: String) = p1.getString(p2, p3)
}
