package app.gallery2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that clears the cached images, queries them again and updates the view on the main thread.
 */
internal class ReloadImagesCoroutine(private val fragment: RecentFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Clearing first stops the requery from appending duplicates of earlier results.
        RecentFragment.dateTakenCache?.clear()
        this.fragment.queryDateTaken()
        // View changes are made on the main thread after the query returns.
        withContext(Dispatchers.Main) { UpdateViewCoroutine(this@ReloadImagesCoroutine.fragment)(this) }
    }
}
