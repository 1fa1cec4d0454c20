/*
 * Handles clicks for several buttons of MiracastActivity, using the action number fixed at
 * construction to pick the behaviour. Action 0 shows or hides the TV list and swaps the arrow
 * icon. Action 1 logs an event and opens cast settings, 2 closes the activity, and any other value
 * opens the tutorial screen.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import com.bumptech.glide.Glide
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.InnerTutorialActivity
import com.pelvalix.mirroring.cast.tv.screenmirror.MiracastActivity
import app.prefs.AppUtils

class MiracastClickListener(
    val activity: MiracastActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0 ->activity.binding.apply {
                // The icon shows the state after the toggle: a right arrow when the list is
                // hidden, a down arrow when it is shown.
                if (tvList.visibility == View.VISIBLE) {
                    tvList.visibility = View.GONE
                    Glide.with(activity).load(R.drawable.ic_right_arrow).into(imageView)
                } else {
                    tvList.visibility = View.VISIBLE
                    Glide.with(activity).load(R.drawable.ic_bottom_arrow).into(imageView)
                }
            }

            1 -> {
                AppUtils.logFirebaseEvent(activity, "smart_tv_start_btn")
                activity.openCastSettings()

            }

            2 -> {
                activity.finish()
            }

            else -> {
                val animation = AlphaAnimation(1f, 0.60f)
                // block repeated taps until the delay has passed
                v!!.isEnabled = false
                // The view is re-enabled from its own message queue 1000 ms later. Taps on it in
                // that window are ignored.
                v.postDelayed({ v.isEnabled = true }, 1000)
                AppUtils.logFirebaseEvent(activity, "smart_tv_howtouse")
                val intent = Intent(activity, InnerTutorialActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
