// Stand-in for kotlin-reflect's GivenFunctionsMemberScope (R8-renamed): a class's member scope whose functions come from h(),
// computed once; b is the containing class.
package Za

import app.locks.u_2
import ra.g_2
import ua.T_2

abstract class h_2(storageManager: u_2, @JvmField protected val b: g_2) {
    abstract fun h(): List<T_2>

    /**
     * Only h()'s functions are listed here. Kotlin-reflect's GivenFunctionsMemberScope also adds
     * fake overrides of the supertypes' members.
     */
    val functions: List<T_2> by storageManager.lazyValue { h() }
}
