/*
 * Replaces the loading view with the album grid once loading has finished, or shows the empty
 * layout when no albums were found.
 */
package app.gallery2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners3.Identity

fun UpdateGalleryUiCoroutine(fragment: AlbumFragment) {
  if (fragment.isAdded) {
    // Does nothing if the fragment is detached or loadJob is null or still running, so a call made
    // before the query ends leaves the loading view showing.
    if (fragment.loadJob?.isCompleted == true) {
      if (!fragment.photoItems.isNullOrEmpty()) {
        try {
          fragment.binding!!.loadingView.visibility = View.GONE
          fragment.binding!!.photoAlbumRv.visibility = View.VISIBLE
          // Sets a two-column grid, and every call builds a new Identity adapter over photoItems.
          fragment.binding!!.photoAlbumRv.layoutManager = GridLayoutManager(fragment.context, 2)
          fragment.adapter = Identity(fragment.requireContext(), fragment.photoItems, fragment.prefHelper, fragment)
          fragment.binding!!.photoAlbumRv.adapter = fragment.adapter
          fragment.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      } else {
        fragment.binding!!.loadingView.visibility = View.GONE
        fragment.binding!!.photoAlbumRv.visibility = View.GONE
        fragment.binding!!.emptyLayout.visibility = View.VISIBLE
      }
    }
  }
}
