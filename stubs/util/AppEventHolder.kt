// Stand-in for Kotlin stdlib's random-range error message (a renamed internal of an R8-merged holder).
package util

object AppEventHolder {
    @JvmStatic
    fun rangeMessage(from: Any, until: Any): Any = "Random range is empty: [$from, $until)."
}
