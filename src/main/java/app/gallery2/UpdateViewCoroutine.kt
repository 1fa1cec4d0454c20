/*
 * Updates a RecentFragment's list after a reload; ReloadImagesCoroutine calls it on the main
 * dispatcher. After a one-second delay it shows the grid with a new PhotoAdapter over
 * dateTakenCache when the cache has items. Otherwise it hides the list and shows the empty view.
 * In both cases the refresh spinner stops. Any exception during the update is printed and the call
 * returns.
 */
package app.gallery2

import android.view.View
import app.cast2.CastViewModel
import app.gallery.PhotoAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class UpdateViewCoroutine(private val fragment: RecentFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Skips the update while a newer load job is still active; that load updates the view.
        if (this.fragment.loadJob?.isActive == true) {
            return
        }
        // delay suspends without blocking the main thread, so the UI keeps responding during the
        // pause.
        delay(1000L)
        try {
            this.fragment.binding.recyclerView.visibility = View.VISIBLE
            this.fragment.binding.loadingView.visibility = View.GONE
            if (RecentFragment.dateTakenCache?.isNotEmpty()!!) {


                this.fragment.binding.swipeRefresh.isRefreshing = false

                // Unlike ShowAlbumCoroutine, this sets no layout manager, so the one already on
                // recyclerView stays in use.
                fragment.adapter = PhotoAdapter(this.fragment.requireContext(), this.fragment.lazyBinding.value as CastViewModel, fragment.prefHelper, RecentFragment.dateTakenCache!!, this.fragment)
                fragment.binding.recyclerView.adapter = fragment.adapter
                fragment.adapter?.notifyDataSetChanged()
                return
            }
            // The spinner is also stopped here, so it does not stay on when the reload finds no
            // images.
            this.fragment.binding.swipeRefresh.isRefreshing = false
            this.fragment.binding.recyclerView.visibility = View.GONE
            this.fragment.binding.loadingView.visibility = View.GONE
            this.fragment.binding.emptyView.visibility = View.VISIBLE
            return
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        } catch (e2: ClassCastException) {
            e2.printStackTrace()
            return
        } catch (e3: Exception) {
            e3.printStackTrace()
            return
        }
    }
}
