/*
 * Handles clicks on the artist audio screen by action code. Code 0, and any code other than 1 or
 * 2, logs an analytics event and opens the system cast settings. Code 1 goes back, and code 2
 * finishes the activity.
 */
package app.audios.artist

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity

class ArtistClickListener(val activity: ArtistAudiosActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                AppUtils.logFirebaseEvent(
                    activity, "audio_album_empty_files_cast_btn_click"
                )
                // If no activity can handle ACTION_CAST_SETTINGS, the thrown exception is caught
                // and a toast is shown.
                try {
                    activity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
                }catch (e : Exception){
                    AppUtils.showToast(activity,"Device not supported Screencast Feature")
                }
            }

            1 -> {
                // onBackPressed runs the activity's back handling, while action 2 finishes the
                // activity directly.
                activity.onBackPressed()
            }

            2 -> {
                activity.finish()
            }
            else -> {
                AppUtils.logFirebaseEvent(
                    activity, "artist_activity_cast_btn_click"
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
