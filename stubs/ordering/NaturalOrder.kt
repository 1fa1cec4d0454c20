// Stand-in for Kotlin stdlib's NaturalOrderComparator (internal there): compares two values by their own order.
package ordering

object NaturalOrder : Comparator<Comparable<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    fun compare(a: String, b: String): Int = a.compareTo(b)
}
