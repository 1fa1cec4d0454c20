/*
 * Handles clicks on the audios screen, where the constructor's actionId fixes one action per
 * listener instance: opening the system cast settings, going back, hiding the tab container and
 * setting a bottom_dialog animation on it, or hiding it and opening the main screen. All work goes
 * through the AudiosActivity passed in and its view binding.
 */
package app.audios.artist

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.navigation.NavigationHelper
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity

class AudiosClickListener(
    private val audiosActivity: AudiosActivity,
    private val actionId: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The event is logged before the launch, so it is recorded even when the launch
                // then fails.
                AppUtils.logFirebaseEvent(audiosActivity, "audios_miracast_top")
                try {
                    // startActivity throws when no installed activity handles the cast settings
                    // action, and the catch turns that into a toast.
                    audiosActivity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
                } catch (e: Exception) {
                    AppUtils.showToast(audiosActivity, "Device not supported Screencast Feature")
                }
            }
            1 -> {
                // Runs the activity's superclass back handling.
                AudiosActivity.navigateBack(audiosActivity)
            }
            2 -> {
                if (audiosActivity.binding.tabContainer.isVisible) {
                    audiosActivity.binding.tabContainer.isVisible = false
                }
                audiosActivity.binding.tabContainer.animation =
                    AnimationUtils.loadAnimation(audiosActivity, R.anim.bottom_dialog)
            }
            3 -> {
                if (audiosActivity.binding.tabContainer.isVisible) {
                    audiosActivity.binding.tabContainer.isVisible = false
                }
                NavigationHelper.openMainScreen(audiosActivity)
            }
            else -> {
                // Any actionId other than 0 to 3 gets the same handling as 2.
                if (audiosActivity.binding.tabContainer.isVisible) {
                    audiosActivity.binding.tabContainer.isVisible = false
                }
                audiosActivity.binding.tabContainer.animation =
                    AnimationUtils.loadAnimation(audiosActivity, R.anim.bottom_dialog)
            }
        }
    }
}
