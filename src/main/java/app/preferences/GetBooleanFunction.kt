package app.preferences

import Z6.a_2

/**
 * Getter shape for PreferenceDelegate that reads a Boolean under key p2.
 */
object GetBooleanFunction : (a_2, String, Boolean) -> Boolean {
    override fun invoke(p1: a_2, p2: String, p3: Boolean): Boolean {
        return p1.getBoolean(p2, p3)
    }
}
