/*
 * Handles the outcome of an ad step for a main-menu tap, where mode fixes which screen the tap
 * leads to. onResult opens that screen for a true or a false result alike. A true result first
 * resets PremiumPrefs' user action counter to 0. Some destinations go through
 * MainActivity.openActivity; others use a plain explicit Intent and startActivity.
 */
package app.callbacks2

import android.content.Intent
import app.ads.AdResultListener
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.activities.FeedbackActivity
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.iptvmodule.IptvCountriesActivity
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.suporteddevices.TvSupportableDevice
import com.pelvalix.mirroring.cast.tv.universalremote.UniversalTvRemoteLists
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings

/**
 * mode is fixed at construction, so one listener serves one destination for its whole life.
 */
class MainMenuListener(
    private val activity: MainActivity,
    private val mode: Int
) : AdResultListener {

    override fun onResult(result: Boolean) {
        // Mode mapping: 0 photos, 1 videos, 2 audios, 3 mirroring, 4 saved drawings, 5 and 7 IPTV
        // countries, 6 feedback, 8 casting, 9 universal remote; any other value, negative
        // included, opens the supported-devices screen.
        when (mode) {
            0 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    // Example: a true result in mode 0 sets the counter to 0 and opens
                    // PhotosActivity, then returns, so the false-result call below does not open
                    // the screen a second time.
                    PremiumPrefs.setUserActionCounter(0)
                    activity.openActivity(PhotosActivity::class.java)
                    return
                }
                activity.openActivity(PhotosActivity::class.java)
            }

            1 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    // Same flow as mode 0 for videos; only the target class differs.
                    activity.openActivity(VideosActivity::class.java)
                    return

                }
                activity.openActivity(VideosActivity::class.java)
            }

            2 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    activity.openActivity(AudiosActivity::class.java)
                    return

                }
                activity.openActivity(AudiosActivity::class.java)
            }

            3 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    activity.openActivity(MirroringScreen::class.java)
                    return

                }
                activity.openActivity(MirroringScreen::class.java)
            }

            4 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    activity.openActivity(AllSavedDrawings::class.java)
                    return

                }
                activity.openActivity(AllSavedDrawings::class.java)
            }

            5 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    // Modes 5, 7 and 9 and the default branch start their screens with an explicit
                    // Intent rather than openActivity, so any handling inside openActivity is
                    // skipped for them.
                    activity.startActivity(Intent(activity, IptvCountriesActivity::class.java))
                    return

                }
                // Same screen as the true branch; the result only decides whether the counter is
                // reset.
                activity.startActivity(Intent(activity, IptvCountriesActivity::class.java))
            }

            6 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    activity.openActivity(FeedbackActivity::class.java)
                    return

                }
                activity.openActivity(FeedbackActivity::class.java)
            }

            7 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    // Mode 7 repeats mode 5 exactly, counter reset included.
                    activity.startActivity(Intent(activity, IptvCountriesActivity::class.java))
                    return

                }
                activity.startActivity(Intent(activity, IptvCountriesActivity::class.java))
            }

            8 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    // Casting, like modes 0 to 4 and 6, goes through openActivity with the class
                    // object alone; no extras are attached here.
                    activity.openActivity(CastingScreen::class.java)
                    return

                }
                activity.openActivity(CastingScreen::class.java)
            }

            9 -> {
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    activity.startActivity(Intent(activity, UniversalTvRemoteLists::class.java))
                    return

                }
                activity.startActivity(Intent(activity, UniversalTvRemoteLists::class.java))
            }

            else -> {
                // Reached by every mode outside 0 to 9, such as 10 or -1.
                MainActivity.currentScreen
                if (result) {
                    activity.subscription!!
                    PremiumPrefs.setUserActionCounter(0)
                    activity.startActivity(
                        Intent(
                            activity,
                            TvSupportableDevice::class.java
                        )
                    )
                    return
                }
                // On a false result the supported-devices screen opens with the counter untouched.
                activity.startActivity(Intent(activity, TvSupportableDevice::class.java))
            }
        }
    }
}
