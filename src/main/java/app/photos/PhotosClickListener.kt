/*
 * Click handler for the photos screen that picks its action from the case value. Case 0 logs an
 * event and opens the system cast settings, with a toast if unsupported. Case 1 closes the
 * activity. Case 2 hides the tab container and opens the main screen. Any other value hides the
 * container and attaches a fade animation.
 */
package app.photos

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import app.navigation.NavigationHelper
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity

class PhotosClickListener(
    private val photosActivity: PhotosActivity,
    private val caseValue: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseValue) {
            0 -> {
                try {
                    // The event is logged before the settings screen is opened, so it is recorded
                    // even when the device cannot open it.
                    AppUtils.logEvent(photosActivity, "photos_miracast_top")
                    photosActivity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(photosActivity, "Device not supported Screencast Feature")
                }
            }

            1 -> {
                photosActivity.finish()
            }

            2 -> {
                // Only a container that is currently visible gets hidden; an invisible or already
                // gone one keeps its state.
                if (photosActivity.binding.tabContainer.visibility == View.VISIBLE) {
                    photosActivity.binding.tabContainer.visibility = View.GONE
                }
                NavigationHelper.openMainScreen(photosActivity)
            }

            else -> {
                if (photosActivity.binding.tabContainer.visibility == View.VISIBLE) {
                    photosActivity.binding.tabContainer.visibility = View.GONE
                }
                val fadeAnimation1 =
                    AnimationUtils.loadAnimation(photosActivity, R.anim.fade_icon_anim)
                // The fade animation is attached to the container after it is hidden, in place of
                // any animation it had.
                photosActivity.binding.tabContainer.animation = fadeAnimation1
            }
        }
    }
}
