/*
 * Sends an activity result on to a screen according to kind; only kind 10 does anything.
 */
package app.handlers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.pelvalix.mirroring.cast.tv.activities.FeedbackActivity

/**
 * Activity-result callback chosen by kind. Kind 10 (FeedbackActivity's image picker): every image
 * the user picked, one or several, is added to the screen's images and the list is redrawn.
 */
class ActivityResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            10 -> {
                val activity = target as FeedbackActivity
                val data = result.data
                // A cancelled pick, or a result with no data, leaves the list unchanged and skips
                // the redraw.
                if (result.resultCode != Activity.RESULT_OK || data == null) return
                val clipData = data.clipData
                // A multi-select result comes as ClipData holding every uri, while a single pick
                // may come only as data.data, so both are read.
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        activity.imagePaths.add(clipData.getItemAt(i).uri)
                    }
                } else {
                    data.data?.let { activity.imagePaths.add(it) }
                }
                // Nothing is de-duplicated, so picking the same image twice adds it twice.
                activity.refreshImageList()
            }
        }
    }
}
