/*
 * Turns Executor instances resolved from a t1_2 scope into coroutine dispatchers, and each
 * instance's kind picks which executor. The k6.d_2 entry point c forwards to provide for every
 * kind. provide passes scope.f an s_2 built from a kind-specific class and Executor::class.java,
 * casts the result to Executor and wraps it.
 */
package app.executor

import j6.a_2
import j6.b_2
import j6.c_2
import j6.d_2

import java.util.concurrent.Executor

import k6.s_2

import app.background.t1_2

import kotlinx.coroutines.CoroutineDispatcher as E_2
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorProvider(
    @JvmField val kind: Int
) : k6.d_2 {

    /**
     * All four branches make the same call, and the dispatcher is returned as Any.
     */
    override fun c(scope: t1_2): Any {
        return when (kind) {
            0 -> provide(scope)
            1 -> provide(scope)
            2 -> provide(scope)
            else -> provide(scope)
        }
    }

    fun provide(scope: t1_2): E_2 {
        return when (kind) {
            0 -> {
                val executor = scope.f(
                    s_2(
                        a_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                // Coroutines dispatched on the wrapper run on the resolved executor.
                executor.asCoroutineDispatcher()
            }

            1 -> {
                val executor = scope.f(
                    s_2(
                        c_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }

            2 -> {
                val executor = scope.f(
                    s_2(
                        b_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }

            else -> {
                val executor = scope.f(
                    s_2(
                        d_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }
        }
    }

    /**
     * The kinds map to classes as follows: 0 to a_2, 1 to c_2, 2 to b_2 and 3 to d_2. Any kind
     * above 3 behaves like 3.
     */
    companion object {

        @JvmField
        val BLOCKING = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)

        @JvmField
        val BACKGROUND = ExecutorProvider(2)

        @JvmField
        val UI = ExecutorProvider(3)
    }
}
