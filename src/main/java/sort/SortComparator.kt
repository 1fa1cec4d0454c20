/*
 * Provides several unrelated orderings behind one Comparator, chosen by kind, with target
 * supplying the extra object some of them need. Kind 3 sorts media entries, kind 2 sorts files by
 * modification time, kind 0 sorts ranked entries, and kind 4 sorts buttons in a toggle group.
 * Every other kind compares the strings that target renders for two resolved types, using natural
 * order.
 */
package sort

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import media.MediaEntry
import ordering.NaturalOrder
import types.ResolvedType
import java.io.File
import java.util.Comparator
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class SortComparator(val target: Any?, val kind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        when (kind) {
            3 -> {
                // Orders by sort key first, then by title ignoring case
                a as MediaEntry
                b as MediaEntry
                return when {
                    a.sortKey() > b.sortKey() -> 1
                    // Titles are lowercased with the default locale, so the title order can differ
                    // between locales.
                    a.sortKey() == b.sortKey() -> a.title().lowercase(Locale.getDefault())
                        .compareTo(b.title().lowercase(Locale.getDefault()))

                    else -> -1
                }
            }

            2 -> {
                // Oldest modification time first
                a as File
                b as File
                return a.lastModified().compareTo(b.lastModified())
            }

            0 ->
                return (a as RankedEntry).rank - (b as RankedEntry).rank

            4 -> {
                // Checked state first, then pressed state, then position in the toggle group
                a as MaterialButton
                b as MaterialButton
                // Boolean compareTo puts false before true, so unchecked buttons sort before
                // checked ones and unpressed before pressed. Only a full tie falls back to the
                // child index in target, which must then be a MaterialButtonToggleGroup.
                var result = a.isChecked.compareTo(b.isChecked)
                if (result == 0) {
                    result = a.isPressed.compareTo(b.isPressed)
                    if (result == 0) {
                        val group = target as MaterialButtonToggleGroup
                        result = group.indexOfChild(a).compareTo(group.indexOfChild(b))
                    }
                }
                return result

            }

        }
        // Compares the text that the target function renders for each item
        a as ResolvedType
        // Reached for any kind not handled above. Both items must be ResolvedType, and target must
        // be a function whose results are compared through toString.
        target as Function1<Any?, Any?>
        val aResult = target.invoke(a).toString()
        b as ResolvedType
        val bResult = target.invoke(b).toString()
        return NaturalOrder.compare(aResult, bResult)
    }

}
