package app.photos

import android.content.Intent
import android.view.View
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.photos.ImageViewActivity

class ImageViewClickListener(
    private val photosActivity: ImageViewActivity,
    private val caseValue: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The reverse of AlbumClickListener: case 0 closes the activity, and every other case
        // opens the cast settings or shows a toast.
        when (caseValue) {
            0 -> {
                photosActivity.finish()
            }

            else -> {
                try {
                    photosActivity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(photosActivity, "Device not supported Screencast Feature")
                }
            }
        }
    }
}
