package app.gallery2

suspend fun LoadAndUpdateCoroutine(fragment: AlbumFragment2)  {
  fragment.loadPhotos()
  // The UI update is dispatched only after loadPhotos returns.
  Gc.e_2.X0(wb.w.a) {
    UpdateGalleryUiCoroutine(fragment)
  }
}
