/*
 * Handles clicks for several views of AllGamesList, choosing the action by the kind fixed at
 * construction, so each view needs its own instance. Kind 0 closes the screen, 1 opens the system
 * cast settings, 3 opens the main screen, and 2 or any other value hides the menu layout and
 * attaches an animation to it.
 */
package app.gamelist.ui

import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import app.prefs.AppUtils
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.gamelist.AllGamesList
import app.navigation.NavigationHelper

class GameListClickListener(val activity: AllGamesList, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.finish()
                return
            }
            1 -> {
                val anim = AlphaAnimation(1.0f, 0.6f)
                // view!! throws if onClick receives null; the runnable from
                // StringUtils.disableTemporarily is posted to run 1000 ms later on this view.
                view!!.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                AppUtils.logFirebaseEvent(activity, "games_miracast_top")
                try {
                    // If no activity handles this action, startActivity throws, and the catch
                    // turns that into a toast instead of a crash.
                    activity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (unused: Exception) {
                    AppUtils.showToast(activity, "Device not supported Screencast Feature")
                }
                return
            }
            2 -> {
                // The menu is set to GONE only when it is currently VISIBLE; INVISIBLE or GONE
                // stay unchanged.
                if (activity.getBinding().menuLayout.visibility == View.VISIBLE) {
                    activity.getBinding().menuLayout.visibility = View.GONE
                }
                activity.getBinding().menuLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.anim_000c)
                return
            }
            3 -> {
                if (activity.getBinding().menuLayout.visibility == View.VISIBLE) {
                    activity.getBinding().menuLayout.visibility = View.GONE
                }
                // The menu is hidden before navigating, so it is closed if this screen is shown
                // again.
                NavigationHelper.openMainScreen(activity)
                return
            }
            else -> {
                // Any kind other than 0 to 3 behaves exactly like kind 2.
                if (activity.getBinding().menuLayout.visibility == View.VISIBLE) {
                    activity.getBinding().menuLayout.visibility = View.GONE
                }
                activity.getBinding().menuLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.anim_000c)
                return
            }
        }
    }
}
