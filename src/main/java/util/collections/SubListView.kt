/*
 * Presents a read-only window of length end - offset over source, mapping index i to source[offset
 * + i] without copying any elements.
 */
package util.collections

import com.bumptech.glide.e_2

class SubListView<E : Any>(
    private val source: ReadOnlyList<E>,
    private val offset: Int,
    end: Int,
) : AbstractList<E>(), ReadOnlyList<E> {

    init {
        e_2.r(offset, end, source.size)
    }

    private val length = end - offset

    override val size: Int get() = length

    override fun get(index: Int): E {
        e_2.m(index, length)
        return this.source[this.offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        e_2.r(fromIndex, toIndex, this.length)
        // The new bounds are relative to this view. For example, with offset 2, subList(1, 3)
        // reads source indices 3 and 4.
        return SubListView(this.source, fromIndex + this.offset, this.offset + toIndex)
    }
}
