// Stand-in for Kotlin stdlib's AbstractPlatformRandom (a renamed internal; kind is the merged class's kind
// number): a RandomBase that draws every value from a java.util.Random given by impl().
package app.random

import java.util.Random

abstract class RandomProvider(val kind: Int) : RandomBase() {
    abstract fun impl(): Random

    // The top bitCount bits of one int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int = (impl().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = impl().nextInt()

    override fun nextIntUntil(i: Int): Int = impl().nextInt(i)

    override fun nextLong(): Long = impl().nextLong()
}
