/*
 * Holds stateless helpers for the listeners; each works only on its arguments. buildDeviceInfo and
 * appendHex write into the caller's builder and return its whole text, not just the added part.
 * With a builder holding "id:", appendHex(255) gives "id:ff" and appendHex(-1) gives
 * "id:ffffffff". A null text in buildDeviceInfo appends the word null.
 */
package app.util

import android.view.View
import app.pro.ViewEnabler

/**
 * Small helpers the listeners share: a null-safe equality test, a view re-enabler and a text
 * builder.
 */
object StringUtils {
    /** True when both are null or both are equal. */
    @JvmStatic
    fun matches(first: Any?, second: Any?): Boolean = if (first == null) second == null else first == second

    /** Sets target's enabled state to enabled and returns a Runnable that enables it again. */
    @JvmStatic
    fun disableTemporarily(view: View, name: String, enabled: Boolean, target: View, kind: Int): Runnable {
        // Takes effect right away; the returned Runnable changes nothing until the caller runs it.
        target.isEnabled = enabled
        return ViewEnabler(target, kind)
    }

    /** Appends text and then the separator to builder and returns the whole text. */
    @JvmStatic
    fun buildDeviceInfo(builder: StringBuilder, text: String?, separator: Char): String =
        builder.append(text).append(separator).toString()

    /** Whether text holds part; a null text holds nothing. */
    @JvmStatic
    fun contains(part: String, text: String?): Boolean = text?.contains(part) == true

    /**
     * Returns a new, empty, mutable HashSet on every call, so callers never share one.
     */
    @JvmStatic
    fun createSet(): MutableSet<String> = HashSet()

    /** Appends value in lower-case hex digits to builder and returns the whole text. */
    @JvmStatic
    fun appendHex(value: Int, builder: StringBuilder): String = builder.append(Integer.toHexString(value)).toString()
}
