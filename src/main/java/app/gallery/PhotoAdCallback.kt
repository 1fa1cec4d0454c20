/*
 * Ad-result callback that, whatever the ad's outcome, opens either the image viewer for a gallery
 * photo or the drawing preview for a saved drawing.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import app.ads.AdResultListener
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.photos.ImageViewActivity

/**
 * Runs once the interstitial shown before opening a picture closes. Kinds 0 (album grid) and 2
 * (recent photos) open the tapped PhotoItem of a PhotoAdapter in ImageViewActivity, as the
 * offline path does; kind 3 opens a saved drawing's path (item) from the saved-drawings screen
 * (target) in its preview. A successful ad also resets the user action counter.
 */
class PhotoAdCallback(
    private val kind: Int,
    private val target: Any,
    private val item: Any
) : AdResultListener {

    override fun onResult(success: Boolean) {
        // The reset happens before navigating and only when the ad was shown successfully.
        if (success) {
            PremiumPrefs.setUserActionCounter(0)
        }
        // target and item must match the kind: a PhotoAdapter and a PhotoItem for 0 and 2, an
        // Activity and a String path for any other kind. A mismatch throws ClassCastException.
        when (kind) {
            0, 2 -> {
                val context = (target as PhotoAdapter).mContext
                val photo = item as PhotoItem
                val intent = Intent(context, ImageViewActivity::class.java)
                intent.putExtra("photoPath", photo.path)
                intent.putExtra("photoName", photo.title)
                // The screen is started from the adapter's context with no options bundle.
                ContextCompat.startActivity(context, intent, null)
            }

            else -> {
                val activity = target as Activity
                // The preview is named by a class-name string, so a wrong name only fails when the
                // activity is started.
                val intent = Intent().setClassName(activity, DRAWING_PREVIEW)
                intent.putExtra("drawing_img_path", item as String)
                activity.startActivity(intent)
            }
        }
    }

    companion object {
        private const val DRAWING_PREVIEW =
            "com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.DrawingDetailsPrevew"
    }
}
