// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (renamed; concurrent-futures is not in the
// build): completes the future it was handed out with, once, then drops its references.
package futures

import java.util.concurrent.CompletableFuture

class FutureCompleter {
    var tag: Any? = null
    var future: SafeFuture? = null
    var cancellation: CompletableFuture<Any?>? = CompletableFuture()
    var attempted = false

    /** Completes the future with [value]; true when this call completed it. */
    fun set(value: Any?): Boolean {
        attempted = true
        val f = future
        val done = f != null && f.delegate.set(value)
        if (done) {
            tag = null
            future = null
            cancellation = null
        }
        return done
    }
}

/** The future a completer completes; [delegate] holds its outcome. */
class SafeFuture(val completer: FutureCompleter) {
    val delegate = ResolvableFuture()
}

class ResolvableFuture : CompletableFuture<Any?>() {
    fun set(value: Any?): Boolean = complete(value)
    fun setException(e: Throwable): Boolean = completeExceptionally(e)
}
