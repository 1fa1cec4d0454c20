/*
 * Handles clicks for ScreenMirrorActivity, using the action number passed at construction to pick
 * the behaviour. Action 0 hands off to the activity's static onStartClick, and 1 blocks repeat
 * taps for a second and opens the tutorial. Action 2 tells the app service to stop streaming and
 * then closes the activity. Any other value schedules DeferredActionRunnable with code 12 to run
 * 1.5 seconds later.
 */
package app.listeners2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import com.pelvalix.mirroring.cast.tv.activities.InnerTutorialActivity
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import com.pelvalix.mirroring.cast.tv.screenmirror.ScreenMirrorActivity
import app.prefs.AppUtils
import app.callbacks2.DeferredActionRunnable

class ScreenMirrorClickListener(
    val activity: ScreenMirrorActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                ScreenMirrorActivity.onStartClick(activity)
            }

            1 -> {
                val animation = AlphaAnimation(1f, 0.60f)
                // block repeated taps until the delay has passed
                v!!.isEnabled = false
                v.postDelayed({ v.isEnabled = true }, 1000)
                AppUtils.logFirebaseEvent(activity, "smart_tv_howtouse")
                val intent = Intent(activity, InnerTutorialActivity::class.java)
                activity.startActivity(intent)
            }

            2 -> {
                // The stop request is sent through the activity as context before finish is
                // called.
                IntentAction.StopStream.sendToAppService(activity)
                activity.finish()

            }

            else -> {
                // The Handler is bound to the main looper, so the runnable runs on the UI thread
                // after 1500 ms. The activity has no hold on it, and it still runs if the activity
                // has finished by then.
                Handler(Looper.getMainLooper()).postDelayed(
                    DeferredActionRunnable(activity, 12),
                    1500
                )
            }
        }

    }
}
