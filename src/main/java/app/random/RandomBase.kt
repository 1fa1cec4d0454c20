/*
 * Builds bounded random ints and longs from one abstract source, nextBits. Subclasses supply only
 * nextBits, and nextInt, nextLong and the bounded methods derive from it. The Default companion
 * forwards every call to a platform instance created once by PlatformRandomFactory.
 */
package app.random

import java.io.Serializable
import platform.PlatformRandomFactory
import util.AppEventHolder

public abstract class RandomBase {
    public companion object Default : RandomBase(), Serializable {
        internal val platform: RandomBase = PlatformRandomFactory.instance.createRandom()

        override fun nextBits(bitCount: Int): Int {
            return platform.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return platform.nextInt()
        }

        override fun nextIntBelow(i: Int): Int {
            return platform.nextIntBelow(i)
        }

        override fun nextIntUntil(i: Int): Int {
            return platform.nextIntUntil(i)
        }

        override fun nextLong(): Long {
            return platform.nextLong()
        }

        override fun nextLongBetween(j: Long, j2: Long): Long {
            return platform.nextLongBetween(j, j2)
        }
    }

    public constructor() {
    }

    public open fun nextInt(): Int {
        return nextBits(32)
    }

    public open fun nextIntBelow(i: Int): Int {
        return nextIntUntil(i)
    }

    public open fun nextIntUntil(i: Int): Int {
        var nextInt: Int
        if (i <= 0) {
            throw IllegalArgumentException(AppEventHolder.rangeMessage(0, i).toString())
        }
        if (i <= 0 && i != Int.MIN_VALUE) {
            while (true) {
                nextInt = this.nextInt()
                if (nextInt in 0 until i) {
                    return nextInt
                }
            }
        } else {
            // A power of two equals its own lowest set bit. For example, i = 8 gives nextBits(31 -
            // 28) = nextBits(3), which is uniform over 0..7.
            if ((-i and i) == i) {
                return nextBits(31 - Integer.numberOfLeadingZeros(i))
            }
            var bits: Int
            do {
                // The shift leaves 31 non-negative bits. The loop condition overflows below zero
                // only for values in the last, incomplete block of i, so rejecting them keeps
                // every remainder equally likely.
                bits = this.nextInt() ushr 1
                nextInt = bits % i
            } while (i - 1 + (bits - nextInt) < 0)
            return nextInt
        }
    }

    public open fun nextLong(): Long {
        // The first call fills the high 32 bits. The second is added as a signed int, so it can
        // borrow from the high half.
        return (nextInt().toLong() shl 32) + nextInt()
    }

    public open fun nextLongBetween(j: Long, j2: Long): Long {
        val nextBits: Int
        var nextLong: Long
        if (j2 <= j) {
            throw IllegalArgumentException(AppEventHolder.rangeMessage(j, j2).toString())
        }
        // j3 is the width of [j, j2). It is non-positive only when the width overflows Long, and
        // then the loop at the end draws whole longs until one lands in range.
        val j3 = j2 - j
        if (j3 > 0) {
            if ((-j3 and j3) == j3) {
                // A power-of-two width is split into words. For example, 16 gives i = 16 and
                // nextBits(4). 2^32 gives i = 0 and i2 = 1, so it takes a full unsigned int. 2^40
                // gives i2 = 256, so it takes 8 high bits plus 32 low bits.
                val i = j3.toInt()
                val i2 = (j3 ushr 32).toInt()
                if (i != 0) {
                    nextBits = this.nextBits(31 - Integer.numberOfLeadingZeros(i))
                    // The mask reads the bits as unsigned, so the offset is never negative.
                    nextLong = nextBits.toLong() and 4294967295L
                } else if (i2 == 1) {
                    nextLong = this.nextInt().toLong() and 4294967295L
                } else {
                    nextLong = (this.nextBits(31 - Integer.numberOfLeadingZeros(i2)).toLong() shl 32) + (this.nextInt().toLong() and 4294967295L)
                }
            } else {
                var bits: Long
                do {
                    // This is the same rejection scheme as nextIntUntil, using 63 non-negative
                    // bits and the long width.
                    bits = this.nextLong() ushr 1
                    nextLong = bits % j3
                } while (j3 - 1 + (bits - nextLong) < 0)
            }
            return j + nextLong
        }
        while (true) {
            val nextLong2: Long = this.nextLong()
            if (j <= nextLong2 && nextLong2 < j2) {
                return nextLong2
            }
        }
    }

    public abstract fun nextBits(bitCount: Int): Int
}
