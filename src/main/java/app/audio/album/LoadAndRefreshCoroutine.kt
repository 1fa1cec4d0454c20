/*
 * Loads the fragment's data, then on the main thread shows either a two-column grid of the loaded
 * items or the fallback layout.
 */
package app.audio.album

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ArtistAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAndRefreshCoroutine(private val fragment: RecentFilesFragment) {

    suspend operator fun invoke() {
        fragment.loadFiles()
        withContext(Dispatchers.Main) {
            // Nothing changes until the Deferred stored in fragment.scope has completed. scope and
            // files must be non-null here, because !! throws a NullPointerException otherwise.
            if (fragment.scope?.isCompleted!!) {
                if (fragment.files?.isNotEmpty()!!) {
                    try {
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                        fragment.binding.emptyAnime.visibility = View.GONE
                        val layoutManager = GridLayoutManager(fragment.activity, 2)
                        fragment.binding.recyclerView.layoutManager = layoutManager
                        // A new ArtistAdapter is built from the current files list on every call,
                        // kept in fragment.repository and set on the list.
                        fragment.repository = ArtistAdapter(fragment.requireContext(), fragment.files!!)
                        fragment.binding.recyclerView.adapter = fragment.repository
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // With no items, both the list and emptyAnime are hidden and layout is shown
                    // in their place.
                    fragment.binding.recyclerView.visibility = View.GONE
                    fragment.binding.emptyAnime.visibility = View.GONE
                    fragment.binding.layout.visibility = View.VISIBLE
                }
            }
        }
    }
}
