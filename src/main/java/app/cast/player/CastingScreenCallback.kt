/*
 * Turns the outcome of an ad step into navigation from the casting hub. One class stands in for
 * many button handlers, and the mode fixed at construction picks the target activity and the
 * analytics event. In every mode, a true result first resets the premium user-action counter, but
 * only when the screen's castHelper exists. The target then opens whatever the result was.
 */
package app.cast.player

import android.content.Intent
import app.ads.AdResultListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import com.pelvalix.mirroring.cast.tv.webbrowsercast.CustomBrowserActivity

// One listener class serves several buttons of the casting screen; mode picks the target.
class CastingScreenCallback(
    val screen: CastingScreen,
    val mode: Int
) : AdResultListener {
    /**
     * The result only decides whether the counter is reset; every branch navigates, so a false
     * result never blocks the user.
     */
    override fun onResult(result: Boolean) {
        when (mode) {
            0 -> {
                if (result) {
                    // Modes 0 to 4 dereference castHelper with !!, so a true result with a null
                    // castHelper throws NullPointerException before any activity opens. The helper
                    // itself is not used inside let.
                    screen.castHelper!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                // Modes 0 to 4 open their targets through openActivity and log no event: 0 and 1
                // open photos, 2 and 3 open videos, 4 opens audios.
                screen.openActivity(PhotosActivity::class.java)
            }
            1 -> {
                if (result) {
                    screen.castHelper!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                screen.openActivity(PhotosActivity::class.java)
            }
            2 -> {
                if (result) {
                    screen.castHelper!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                screen.openActivity(VideosActivity::class.java)
            }
            3 -> {
                if (result) {
                    screen.castHelper!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                screen.openActivity(VideosActivity::class.java)
            }
            4 -> {
                if (result) {
                    screen.castHelper!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                screen.openActivity(AudiosActivity::class.java)
            }
            5 -> {
                if (result) {
                    // From mode 5 on, castHelper is checked with ?., so a missing helper only
                    // skips the counter reset and navigation still happens.
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                AppUtils.logFirebaseEvent(screen, "browser_casting_btn")
                // The browser and mirroring modes (5 and 11) log first, then build an explicit
                // Intent and call startActivity instead of openActivity.
                screen.startActivity(Intent(screen, CustomBrowserActivity::class.java))
            }
            6 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                AppUtils.logFirebaseEvent(screen, "photos_cast")
                // Modes 6, 7 and 8 behave identically: they log photos_cast, then open photos.
                screen.openActivity(PhotosActivity::class.java)
            }
            7 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                AppUtils.logFirebaseEvent(screen, "photos_cast")
                screen.openActivity(PhotosActivity::class.java)
            }
            8 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                AppUtils.logFirebaseEvent(screen, "photos_cast")
                screen.openActivity(PhotosActivity::class.java)
            }
            9 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                // The audio and video modes log after opening the activity, the reverse order of
                // the photo modes.
                screen.openActivity(AudiosActivity::class.java)
                AppUtils.logFirebaseEvent(screen, "audios_cast")
            }
            10 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                screen.openActivity(AudiosActivity::class.java)
                AppUtils.logFirebaseEvent(screen, "audios_cast")
            }
            11 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                AppUtils.logFirebaseEvent(screen, "screen_cast_mirror_btn")
                screen.startActivity(Intent(screen, MirroringScreen::class.java))
            }
            12 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                screen.openActivity(VideosActivity::class.java)
                AppUtils.logFirebaseEvent(screen, "videos_cast")
            }
            13 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                screen.openActivity(VideosActivity::class.java)
                AppUtils.logFirebaseEvent(screen, "videos_cast")
            }
            14 -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                screen.openActivity(VideosActivity::class.java)
                AppUtils.logFirebaseEvent(screen, "videos_cast")
            }
            else -> {
                if (result) {
                    screen.castHelper?.let { PremiumPrefs.setUserActionCounter(0) }
                }
                // Any mode outside 0 to 14, negative values included, falls back to audios with
                // the audios_cast event.
                screen.openActivity(AudiosActivity::class.java)
                AppUtils.logFirebaseEvent(screen, "audios_cast")
            }
        }
    }
}
