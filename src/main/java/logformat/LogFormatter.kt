/*
 * format tags a message with its owner's class and instance. highlight colours a text from start
 * to its end; start must lie within the text, or setSpan throws.
 */
package logformat

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Log line of a call: "Class#identity.method: message". */
object LogFormatter {
    /**
     * The hex identity hash tells apart instances of one class, as in "Player#1b2c3d.start: ok".
     */
    @JvmStatic
    fun format(owner: Any, method: String, message: String): String =
        "${owner.javaClass.simpleName}#${Integer.toHexString(System.identityHashCode(owner))}.$method: $message"

    /** [text] with the part from [start] to its end drawn in [color] (the value in a header line). */
    @JvmStatic
    fun highlight(text: String, color: Int, start: Int): CharSequence =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
