/*
 * Runs an ImageQueryCoroutine as an async child of the given scope and stores its Deferred in the
 * fragment's loadJob, so that other code can check whether a load is active. It then awaits the
 * result; an exception is printed and the call returns Unit.
 */
package app.gallery2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ImageLoadCoroutine(private val fragment: RecentFragment, private val query: String) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return try {
            val deferred = scope.async { ImageQueryCoroutine(this@ImageLoadCoroutine.fragment, this@ImageLoadCoroutine.query)(this) }
            this.fragment.loadJob = deferred
            deferred.await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
