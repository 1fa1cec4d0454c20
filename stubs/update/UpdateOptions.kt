// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// AppUpdateOptions (renamed): the update type (1 immediate, 0 flexible) and whether asset packs may be deleted.
package update

class UpdateOptions(val appUpdateType: Int, val allowAssetPackDeletion: Boolean)
