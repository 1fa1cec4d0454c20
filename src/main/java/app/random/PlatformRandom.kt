/*
 * Returns the Random held by a RandomStorage created with 0.
 */
package app.random

import java.util.Random

class PlatformRandom : RandomProvider(0) {
    val storage: RandomStorage = RandomStorage(0)

    override fun impl(): Random {
        return storage.get() as Random
    }
}
