/*
 * Wraps a lambda as a LiveData Observer that passes each value on to it. Equality and hashCode
 * come from the wrapped function, so wrappers around the same function are equal.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    val type: Int,
    val function: (T) -> Any?
) : Observer<T>, FunctionAdapter {

    override fun onChanged(p1: T) {
        function(p1)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
