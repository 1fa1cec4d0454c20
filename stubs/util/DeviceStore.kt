// Stand-in for Kotlin stdlib's Collection.plus (a renamed copy): the first collection's items, then the second's.
package util

object DeviceStore {
    @JvmStatic
    fun <T> concat(first: Collection<T>, second: Collection<T>): List<T> = first + second
}
