/*
 * Click handler for the album screen: case 0 tries to open the system cast settings screen, and
 * any other case value closes the album activity.
 */
package app.photos

import android.content.Intent
import android.view.View
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.photos.AlbumPhotosActivity

class AlbumClickListener(
    private val dialogActivity: AlbumPhotosActivity,
    private val caseValue: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseValue) {
            0 -> {
                try {
                    dialogActivity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    // The exception is thrown when no activity on the device handles the cast
                    // settings intent, so the user gets a toast instead of a crash.
                    AppUtils.showToast(dialogActivity, "Device not supported Screencast Feature")
                }
            }

            else -> {
                dialogActivity.finish()
            }
        }
    }
}
