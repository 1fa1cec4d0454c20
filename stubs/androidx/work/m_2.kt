// Stand-in for WorkManager's JobListenableFuture (androidx.work, a renamed internal of work-runtime-ktx; WorkManager is
// not in this build): the future a CoroutineWorker hands out, settled from its job's completion.
package androidx.work

import java.util.concurrent.CompletableFuture

class m_2(@JvmField val b: SettableFuture) {
    /** The underlying future: set, failed or cancelled once. */
    class SettableFuture : CompletableFuture<Any?>() {
        fun setException(error: Throwable): Boolean = completeExceptionally(error)
    }
}
