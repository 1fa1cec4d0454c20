/*
 * Fills a RecentFragment's grid from the shared dateTakenCache when a load has produced items, and
 * shows the empty view when the cache is empty. It returns early when the fragment is not added or
 * its load job is no longer active. The grid uses three columns and a new PhotoAdapter built from
 * the fragment's view model, its prefs and the cache.
 */
package app.gallery2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.cast2.CastViewModel
import app.gallery.PhotoAdapter
import kotlinx.coroutines.CoroutineScope

class ShowAlbumCoroutine(private val fragment: RecentFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A fragment that is not added has no activity for requireActivity, so the update stops
        // here.
        if (!this.fragment.isAdded) {
            return
        }
        // Proceeds only while loadJob is still active, the opposite of UpdateViewCoroutine, which
        // proceeds only when it is not active.
        if (!this.fragment.loadJob?.isActive!!) {
            return
        }
        if (RecentFragment.dateTakenCache?.isNotEmpty()!!) {
            try {
                this.fragment.binding.recyclerView.visibility = View.VISIBLE
                this.fragment.binding.loadingView.visibility = View.GONE
                if (RecentFragment.dateTakenCache?.isNotEmpty()!!) {

                    // Stops the spinner that a swipe refresh turned on.
                    this.fragment.binding.swipeRefresh.isRefreshing = false
                    this.fragment.binding.recyclerView.layoutManager = GridLayoutManager(this.fragment.getContext(), 3)
                    fragment.adapter = PhotoAdapter(this.fragment.requireActivity(), this.fragment.lazyBinding.value as CastViewModel, fragment.prefHelper, RecentFragment.dateTakenCache!!, this.fragment)
                    this.fragment.binding.recyclerView.adapter = fragment.adapter
                    fragment.adapter?.notifyDataSetChanged()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e2: ClassCastException) {
                e2.printStackTrace()
            }
        } else {
            this.fragment.binding.recyclerView.visibility = View.GONE
            this.fragment.binding.loadingView.visibility = View.GONE
            this.fragment.binding.emptyView.visibility = View.VISIBLE
        }
    }
}
