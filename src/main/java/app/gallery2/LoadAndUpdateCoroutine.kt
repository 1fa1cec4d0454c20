/*
 * Queries the fragment's albums, then switches to the main dispatcher to refresh the gallery
 * views.
 */
package app.gallery2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadAndUpdateCoroutine(fragment: AlbumFragment)  {
  fragment.queryAlbums()
  withContext(Dispatchers.Main) {
    UpdateGalleryUiCoroutine(fragment)
  }
}
