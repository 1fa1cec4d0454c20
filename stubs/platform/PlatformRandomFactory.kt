// Stand-in for Kotlin stdlib's PlatformImplementations.defaultPlatformRandom (a renamed internal): the
// platform source behind app.random.RandomBase.Default.
package platform

import app.random.PlatformRandom
import app.random.RandomBase

class PlatformRandomFactory {
    fun createRandom(): RandomBase = PlatformRandom()

    companion object {
        @JvmField
        val instance = PlatformRandomFactory()
    }
}
