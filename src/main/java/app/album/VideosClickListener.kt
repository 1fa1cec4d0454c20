/*
 * Handles the buttons on the album videos screen, picked by kind: 0 opens the system cast
 * settings, and any other value closes the activity.
 */
package app.album

import android.content.Intent
import android.view.View
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity

class VideosClickListener(
    private val activity: AlbumVideosActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {

            0 -> {
                try {
                    activity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: java.lang.Exception) {
                    // Devices lacking the cast settings screen throw here, and a toast is shown
                    // instead.
                    AppUtils.showToast(activity, "Device not supported Screencast Feature")
                }
            }

            else -> {
                activity.finish()
            }
        }
    }
}
