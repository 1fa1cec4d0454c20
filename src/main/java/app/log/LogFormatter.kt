/*
 * Maps a level name to its position in LEVELS for sorting: "warn" gives 3, "Error" gives 4, and ""
 * or "trace" gives 6.
 */
package app.log

/**
 * Ranks a kind named by a log level (verbose, debug, info, warn, error, assert; by its first letter) from
 * lowest to highest; any other kind ranks after them all.
 */
object LogFormatter {
    private const val LEVELS = "VDIWEA"

    @JvmStatic
    fun rank(kind: String): Int {
        val index = if (kind.isEmpty()) -1 else LEVELS.indexOf(kind[0].uppercaseChar())
        return if (index < 0) LEVELS.length else index
    }
}
