/*
 * Supplies many orderings from one Comparator, picked by the type given at construction. Each
 * branch casts both arguments to the class it expects, so a mismatch throws ClassCastException.
 * Type 15 has no branch of its own; like any unlisted value, it falls to the string comparison in
 * the final branch.
 */
package app.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.E_2
import androidx.recyclerview.widget.r_2
import androidx.viewpager.widget.b_2
import app.model.DataRecord
import app.model.Product
import app.model.SourceInfo
import app.model.StreamInfo
import app.model.TitleHolder
import app.log.LogFormatter
import resolve.ClassIdResolver
import descriptors.ClassDescriptor
import java.io.File
import java.lang.reflect.Constructor
import java.util.Comparator
import kotlin.Pair
import kotlin.math.min

/**
 * 多值比较器
 */
class MultiComparator(private val type: Int) : Comparator<Any?> {

    override fun compare(firstValue: Any?, secondValue: Any?): Int {
        when (type) {
            1 -> {
                // Type 1 sorts ascending by a, returning the difference as the result.
                val first = (firstValue as r_2).a
                val second = (secondValue as r_2).a
                return first - second
            }
            2 -> {
                val first = firstValue as E_2
                val second = secondValue as E_2
                // Type 2: entries with a non-null d come first, then those with a true, then
                // larger b, then smaller c. For example, b values 5 and 3 give 3 - 5 = -2, which
                // puts 5 first.
                if ((first.d == null) != (second.d == null)) return if (first.d == null) 1 else -1
                if (first.a != second.a) return if (first.a) -1 else 1
                if (first.b != second.b) return second.b - first.b
                if (first.c != second.c) return first.c - second.c
                return 0
            }
            3 -> {
                val first = (firstValue as b_2).b
                val second = (secondValue as b_2).b
                return first - second
            }
            4 -> {
                val first = firstValue as TitleHolder
                val second = secondValue as TitleHolder
                return first.title.compareTo(second.title)
            }
            5 -> {
                // 字节数组
                val firstLength = (firstValue as ByteArray).size
                // Only lengths count, so arrays of equal size compare as 0 whatever their bytes.
                val secondLength = (secondValue as ByteArray).size
                return firstLength - secondLength
            }
            6 -> {
                // compareValues places a null sortKey before any non-null one.
                return compareValues((firstValue as DataRecord).sortKey, (secondValue as DataRecord).sortKey)
            }
            7, 0 -> {
                // 视图
                if (type == 7) return (firstValue as View).top - (secondValue as View).top
                val first = ViewCompat.getZ(firstValue as View)
                val second = ViewCompat.getZ(secondValue as View)
                return when {
                    first > second -> -1
                    first < second -> 1
                    else -> 0
                }
            }
            8 -> {
                // Sorts by the pair's second value read as Long?, with nulls first.
                val firstSize = (firstValue as Pair<*, *>).second as Long?
                val secondSize = (secondValue as Pair<*, *>).second as Long?
                return compareValues(firstSize, secondSize)
            }
            9 -> {
                val first = (firstValue as Product).name
                val second = (secondValue as Product).name
                return first.compareTo(second)
            }
            10 -> {
                val first = (firstValue as SourceInfo).index
                val second = (secondValue as SourceInfo).index
                return first.compareTo(second)
            }
            11 -> {
                // Stream kinds are ordered by their rank from LogFormatter, lowest first.
                val firstPriority = LogFormatter.rank((firstValue as StreamInfo).kind)
                val secondPriority = LogFormatter.rank((secondValue as StreamInfo).kind)
                return firstPriority.compareTo(secondPriority)
            }
            12 -> {
                // 文件按修改时间从新到旧
                return (secondValue as File).lastModified().compareTo((firstValue as File).lastModified())
            }
            13 -> {
                // Fewer slashes come first: "a/b" (1) precedes "a/b/c" (2).
                val firstCount = (firstValue as String).count { it == '/' }
                val secondCount = (secondValue as String).count { it == '/' }
                return firstCount.compareTo(secondCount)
            }
            14 -> {
                // The arguments are swapped, so constructors with more parameters come first.
                return (secondValue as Constructor<*>).parameterTypes.size.compareTo((firstValue as Constructor<*>).parameterTypes.size)
            }
            16 -> {
                // Types 16 and 17 do the same comparison, by class id, with a null id first.
                return compareValues(
                    ClassIdResolver.classIdOf(firstValue as ClassDescriptor),
                    ClassIdResolver.classIdOf(secondValue as ClassDescriptor)
                )
            }
            17 -> {
                return compareValues(
                    ClassIdResolver.classIdOf(firstValue as ClassDescriptor),
                    ClassIdResolver.classIdOf(secondValue as ClassDescriptor)
                )
            }
            else -> {
                // 从第 4 个字符起逐字比较，前缀相同时较短的在前
                val first = firstValue as String
                val second = secondValue as String
                // Indices 0 to 3 are never compared. So "xxxx1" against "yyyy2" returns -1 from
                // index 4, and equal-length strings that differ only in those four characters
                // return 0.
                for (i in 4 until min(first.length, second.length)) {
                    if (first[i] != second[i]) return if (first[i] < second[i]) -1 else 1
                }
                return when {
                    first.length < second.length -> -1
                    first.length > second.length -> 1
                    else -> 0
                }
            }
        }
    }
}
