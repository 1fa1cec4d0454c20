/*
 * Runs MediaQueryCoroutine as a Deferred in the given scope and suspends on its result. The
 * Deferred is stored in fragment.loadJob so that UpdateGalleryUiCoroutine can check whether
 * loading has finished.
 */
package app.gallery2

import app.photos.PhotoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun LoadImagesCoroutine( scope: CoroutineScope, fragment: AlbumFragment, sortBy: String, fetchedImages: ArrayList<PhotoItem>, bucketName: ArrayList<String> ): Any? {
  fragment.loadJob = scope.async {
    MediaQueryCoroutine(fragment, sortBy, fetchedImages, bucketName)
  }
  // The result is null when the media query got no resolver or cursor, and Unit otherwise.
  return (fragment.loadJob as Deferred<*>).await()
}
