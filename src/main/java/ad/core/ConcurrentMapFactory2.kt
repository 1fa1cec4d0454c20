/*
 * Function object that returns a new, empty ConcurrentHashMap on every call, with FACTORY as one
 * shared instance.
 */
package ad.core

import java.util.concurrent.ConcurrentHashMap

class ConcurrentMapFactory2 :
    Function0<ConcurrentHashMap<Any?, Any?>> {
    override fun invoke(): ConcurrentHashMap<Any?, Any?> {
        return ConcurrentHashMap<Any?, Any?>()
    }

    companion object {
        val FACTORY: ConcurrentMapFactory2 = ConcurrentMapFactory2()
    }
}
