package app.preferences

import Z6.a_2

/**
 * Getter shape for PreferenceDelegate that reads a Float under key p2.
 */
object GetFloatFunction : (a_2, String, Float) -> Float {
    override fun invoke(p1: a_2, p2: String, p3: Float): Float {
        return p1.getFloat(p2, p3)
    }
}
