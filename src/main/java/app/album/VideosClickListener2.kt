/*
 * Handles taps on VideosActivity toolbar controls by actionId: opening system cast settings,
 * closing the activity, or hiding the tab container before going to the main screen or assigning
 * it a fade animation.
 */
package app.album

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import app.navigation.NavigationHelper

class VideosClickListener2(
    private val activity: VideosActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (actionId) {

            0 -> {
                // Starting ACTION_CAST_SETTINGS throws on devices without a handler; the catch
                // turns that into a toast.
                try {
                    AppUtils.logFirebaseEvent(activity, "videos_miracast_top")
                    activity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))

                } catch (e: Exception) {
                    AppUtils.showToast(activity, "Device not supported Screencast Feature")

                }
            }

            1 -> activity.finish()
            2 -> {
                // The container is hidden only if visible, so a repeated tap leaves its state as
                // it is.
                if (activity.binding.tabContainer.visibility == View.VISIBLE) {
                    activity.binding.tabContainer.visibility = View.GONE
                }
                NavigationHelper.openMainScreen(activity)
            }

            else -> {

                if (activity.binding.tabContainer.visibility == View.VISIBLE) {
                    activity.binding.tabContainer.visibility = View.GONE
                }
                // The fade_out animation is assigned after the container has already been set to
                // GONE.
                activity.binding.tabContainer.animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out)

            }
        }
    }
}
