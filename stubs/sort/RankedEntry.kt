// Stand-in for the ranked item type of an outside library (renamed) that sort.SortComparator kind 0 orders by rank.
package sort

interface RankedEntry {
    val rank: Int
}
