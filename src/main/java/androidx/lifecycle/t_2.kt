/*
 * Suspends and runs the block once the receiver Lifecycle is at least STARTED.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope as I_2

suspend fun Lifecycle.t_2(block: suspend I_2.() -> Unit) {
    val lifecycle = this
    lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
}
