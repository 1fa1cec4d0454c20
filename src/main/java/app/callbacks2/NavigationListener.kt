/*
 * Continues navigation from the mirroring screen once an ad result is reported. onResult may reset
 * the user action counter, then opens a destination activity chosen by caseId, and for caseId 9
 * and above it also logs an analytics event. The success flag decides only the reset: every branch
 * opens its screen and logs its event whether or not the ad succeeded. Several case numbers lead
 * to the same destination and event.
 */
package app.callbacks2

import android.content.Intent
import app.ads.AdResultListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.applist.AppsListActivity
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserActivity
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.gamelist.AllGamesList
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity

/**
 * The listener is bound to one MirroringScreen, and the activity's helper is read at each call, so
 * its presence is judged when the result arrives rather than at construction.
 */
class NavigationListener(
    val activity: MirroringScreen,
    val caseId: Int,
) : AdResultListener {

    /**
     * For example, caseId 14 with success true and a helper present sets the counter to 0, opens
     * VideosActivity and logs videos_mirror; with success false, the counter keeps its value but
     * the same screen opens and the same event is logged.
     */
    override fun onResult(success: Boolean) {
        when (caseId) {
            0 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) {
                    // In cases 0 to 5, a null helper only skips the counter reset; the screen
                    // still opens.
                    PremiumPrefs.setUserActionCounter(0)
                }
                activity.openActivity(PhotosActivity::class.java)
            }
            // Behaves exactly like case 0, and case 3 likewise matches case 2; the numbers are not
            // told apart here.
            1 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                activity.openActivity(PhotosActivity::class.java)
            }
            2 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                activity.openActivity(VideosActivity::class.java)
            }
            3 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                activity.openActivity(VideosActivity::class.java)
            }
            // Case 4 opens AudiosActivity without logging, while cases 9 and 10 open the same
            // screen and also log audios_mirror.
            4 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                activity.openActivity(AudiosActivity::class.java)
            }
            5 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                // Case 5 is the only path to ChromeCastFunctionActivity and logs no event.
                activity.openActivity(ChromeCastFunctionActivity::class.java)
            }
            6 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                // Cases 6 and 8 build an explicit Intent and call startActivity directly, while
                // every other branch passes a class to openActivity.
                activity.startActivity(Intent(activity, AppsListActivity::class.java))
            }
            7 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(BrowserActivity::class.java)
            }
            8 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.startActivity(Intent(activity, AllGamesList::class.java))
            }
            9 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(AudiosActivity::class.java)
                // The event is logged after the launch call, and its name follows the destination
                // (audios, photos or videos) rather than the case number.
                AppUtils.logFirebaseEvent(activity, "audios_mirror")
            }
            10 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(AudiosActivity::class.java)
                AppUtils.logFirebaseEvent(activity, "audios_mirror")
            }
            // Cases 11, 12 and 13 are the same photos branch, and cases 14 to 16 are the same
            // videos branch.
            11 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(PhotosActivity::class.java)
                AppUtils.logFirebaseEvent(activity, "photos_mirror")
            }
            12 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(PhotosActivity::class.java)
                AppUtils.logFirebaseEvent(activity, "photos_mirror")
            }
            13 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(PhotosActivity::class.java)
                AppUtils.logFirebaseEvent(activity, "photos_mirror")
            }
            14 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(VideosActivity::class.java)
                AppUtils.logFirebaseEvent(activity, "videos_mirror")
            }
            15 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(VideosActivity::class.java)
                AppUtils.logFirebaseEvent(activity, "videos_mirror")
            }
            16 -> {
                val code = MirroringScreen.requestCode
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                activity.openActivity(VideosActivity::class.java)
                AppUtils.logFirebaseEvent(activity, "videos_mirror")
            }
            else -> {
                // Reached for caseId 17 and above or any negative value; it behaves like cases 9
                // and 10, with the counter reset placed before the requestCode read, which changes
                // nothing in the result.
                if (success && activity.helper != null) PremiumPrefs.setUserActionCounter(0)
                val code = MirroringScreen.requestCode
                activity.openActivity(AudiosActivity::class.java)
                AppUtils.logFirebaseEvent(activity, "audios_mirror")
            }
        }
    }
}
