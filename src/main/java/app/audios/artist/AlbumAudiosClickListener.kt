/*
 * Handles clicks on the album audio screen by action code. Code 0 closes the activity. Code 1 and
 * every other code log an analytics event and open the system cast settings, and they differ only
 * in the event name.
 */
package app.audios.artist

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.audios.AlbumAudiosActivity

class AlbumAudiosClickListener(val activity: AlbumAudiosActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                AppUtils.logFirebaseEvent(
                    activity, "audio_album_empty_files_cast_btn_click"
                )
                // When no activity handles ACTION_CAST_SETTINGS, startActivity throws and a toast
                // is shown instead.
                try {
                    activity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
                }catch (e : Exception){
                    AppUtils.showToast(activity,"Device not supported Screencast Feature")
                }
            }

            else -> {
                AppUtils.logFirebaseEvent(
                    activity, "album_audio_activity_cast_btn_click"
                )
                try {
                    activity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
                }catch (e : Exception){
                    AppUtils.showToast(activity,"Device not supported Screencast Feature")
                }
            }
        }
    }
}
