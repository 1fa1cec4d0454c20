/*
 * Suspends and runs the block once the receiver Lifecycle is at least CREATED.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope as I_2

suspend fun Lifecycle.s_2(block: suspend I_2.() -> Unit) {
    val lifecycle = this
    lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
}
