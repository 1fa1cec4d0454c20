// Stand-in for the media entry type of an outside library (renamed) that sort.SortComparator kind 3 orders:
// by sort key, then by title.
package media

interface MediaEntry {
    fun sortKey(): Int

    fun title(): String
}
