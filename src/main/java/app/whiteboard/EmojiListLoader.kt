/*
 * Fills the activity's pendingItems with one string per entry of the emoji string-array resource,
 * but only while that list is empty, so later calls keep the first result.
 */
package app.whiteboard

import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity

class EmojiListLoader(private val activity: WhiteBoardActivity) {
    fun load() {
        if (activity.pendingItems.isEmpty()) {
            val androidEmojiList = activity.resources.getStringArray(R.array.android_emoji_list)
            // Each entry is a hex code point after a two-character prefix; unparsable entries become ""
            val emojis = androidEmojiList.map {
                try {
                    // E.g. a prefix followed by 1F600 parses to 128512, and toChars turns that
                    // into its two-char surrogate pair.
                    val intHex = it.substring(2).toInt(16)
                    String(Character.toChars(intHex))
                } catch (e: NumberFormatException) {
                    ""
                }
            }.toMutableList<Any>()

            activity.pendingItems = emojis
        }
    }
}
