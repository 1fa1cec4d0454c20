// Stand-in for kotlin-reflect's builtIns lookup (R8-renamed): e(class) gives the built-ins of a class's module, whose e() is the Any type.
package Wa

import ra.g_2

class d_2 private constructor() {
    fun e(): String = "kotlin.Any"

    companion object {
        private val builtIns = d_2()

        /**
         * The descriptor is ignored and one shared instance comes back, and its e() gives a fixed
         * name string. Kotlin-reflect instead reads the built-ins of the descriptor's module, and
         * its Any type is a type object.
         */
        @JvmStatic
        fun e(descriptor: g_2): d_2 = builtIns
    }
}
