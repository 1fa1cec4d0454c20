package app.gallery2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners3.WhiteBoardItemsAdapter

fun UpdateGalleryUiCoroutine(fragment: AlbumFragment2) {
  if (fragment.isAdded) {
    // A null loadJob, or o() returning false, leaves the UI untouched.
    if (fragment.loadJob?.o() == true) {
      // The album list, not the photo list, decides between the grid and the empty view.
      if (!fragment.photoItems.isNullOrEmpty()) {
        try {
          fragment.binding!!.loadingAnimation.visibility = View.GONE
          fragment.binding!!.recyclerView.visibility = View.VISIBLE
          fragment.binding!!.recyclerView.layoutManager = GridLayoutManager(fragment.context, 2)
          // A fresh two-column grid and adapter are built on every call.
          fragment.adapter = WhiteBoardItemsAdapter(fragment.requireContext(), fragment.photoItems, fragment.prefHelper, fragment)
          fragment.binding!!.recyclerView.adapter = fragment.adapter
          fragment.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      } else {
        fragment.binding!!.loadingAnimation.visibility = View.GONE
        fragment.binding!!.recyclerView.visibility = View.GONE
        fragment.binding!!.emptyLayout.visibility = View.VISIBLE
      }
    }
  }
}
