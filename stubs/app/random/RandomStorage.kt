// Stand-in for Kotlin stdlib's per-thread java.util.Random holder (a renamed internal; kind 0 holds a
// java.util.Random): each thread gets its own instance on first get().
package app.random

import java.util.Random

class RandomStorage(val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = Random()
}
