/*
 * Fills the activity's photo list on first use, then switches to the main thread to update the
 * screen. If the load job has completed, a non-empty list gets a three-column grid with a new
 * PhotoAdapter. Otherwise the empty layout is shown.
 */
package app.photos

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.PhotoAdapter
import com.pelvalix.mirroring.cast.tv.photos.AlbumPhotosActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the photos if needed, then shows them in a grid or the empty state on the main thread.
suspend fun CoroutineScope.loadAlbum(local: AlbumPhotosActivity, albumUrl: String?) {
    // A null list means no load has run yet, so an already loaded list is reused rather than
    // queried again.
    if (local.photos == null) {
        // Concatenating with "" turns a null albumUrl into the text "null".
        val path = albumUrl + ""
        local.loadPhotos(path)
    }
    withContext(Dispatchers.Main) {
        // Nothing on screen changes unless the stored load job has completed.
        if (local.job?.isCompleted!!) {
            if (local.photos?.isNotEmpty()!!) {
                try {
                    local.binding.itemList.visibility = View.VISIBLE
                    local.binding.animationView.visibility = View.GONE
                    local.binding.itemList.layoutManager = GridLayoutManager(local, 3)
                    // The adapter gets the activity, its cast view model, the premium prefs and
                    // the loaded list; premiumPrefs must be set before this point or !! throws.
                    local.adapter = PhotoAdapter(
                        local, local.castViewModel, local.premiumPrefs!!,
                        local.photos!!, local
                    )
                    local.binding.itemList.adapter = local.adapter
                    local.adapter?.notifyDataSetChanged()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: java.lang.ClassCastException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                // An empty list hides the grid and the loading animation and shows the empty layout
                // instead.
                local.binding.itemList.visibility = View.GONE
                local.binding.animationView.visibility = View.GONE
                local.binding.contentLayout.visibility = View.VISIBLE
            }
        }
    }
}
