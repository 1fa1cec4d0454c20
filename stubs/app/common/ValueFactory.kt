// Stand-in for atomicfu's atomic(value) factory (a renamed internal): a fresh atomic boolean.
package app.common

import java.util.concurrent.atomic.AtomicBoolean

object ValueFactory {
    @JvmStatic
    fun of(value: Boolean): AtomicBoolean = AtomicBoolean(value)
}
