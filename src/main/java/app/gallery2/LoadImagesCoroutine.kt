package app.gallery2

import app.photos.PhotoItem
import rb.I_2
import rb.M_2

suspend fun LoadImagesCoroutine( scope: I_2, fragment: AlbumFragment2, sortBy: String, fetchedImages: ArrayList<PhotoItem>, bucketName: ArrayList<String> ): Any? {
  // The job is kept on the fragment so UpdateGalleryUiCoroutine can check its state.
  fragment.loadJob = Gc.e_2.L(scope) {
    MediaQueryCoroutine(fragment, sortBy, fetchedImages, bucketName)
  }
  return (fragment.loadJob as M_2<*>).w()
}
