/*
 * Handles taps on the custom browser's start page, chosen by the position index fixed at
 * construction. Most positions open a fixed site with a display title through launchWebsite and
 * log a named event through AppUtils. Position 3 closes the activity and position 4 searches the
 * search field's text. Position 14 and any unlisted index hide the popup, then open the
 * after-purchase dialog or attach an animation.
 */
package app.webbrowser.listeners

import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import app.navigation.NavigationHelper
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.webbrowsercast.CustomBrowserActivity
import java.net.URLEncoder

/**
 * The branches below are not in numeric order, so check the full when before giving a new index to
 * a button.
 */
class ShortcutClickListener(val activity: CustomBrowserActivity, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            5 -> {
                activity.launchWebsite("https://www.google.com", "Google")
                AppUtils.logFirebaseEvent(activity, "google_browser_clicked")
            }
            11 -> {
                activity.launchWebsite("https://www.facebook.com/", "Facebook")
                AppUtils.logFirebaseEvent(activity, "facebook_browser_clicked")
            }
            0 -> {
                activity.launchWebsite("https://www.netflix.com", "Netflix")
                AppUtils.logFirebaseEvent(activity, "netflix_browser_clicked")
            }
            12 -> {
                activity.launchWebsite("https://www.imdb.com/originals/", "IMDB")
                AppUtils.logFirebaseEvent(activity, "idmb_browser_clicked")
            }
            2 -> {
                activity.launchWebsite("https://www.pexels.com/search/videos/4k/", "Pexels")
                AppUtils.logFirebaseEvent(activity, "pexels_browser_clicked")
            }
            8 -> {
                activity.launchWebsite("https://web.whatsapp.com/", "Whatsapp")
                AppUtils.logFirebaseEvent(activity, "whatsapp_browser_clicked")
            }
            6 -> {
                activity.launchWebsite("https://drive.google.com", "G Drive")
                AppUtils.logFirebaseEvent(activity, "gdrive_browser_clicked")
            }
            7 -> {
                activity.launchWebsite("https://www.vimeo.com", "Vimeo")
                AppUtils.logFirebaseEvent(activity, "vimeo_browser_clicked")
            }
            1 -> {
                activity.launchWebsite("https://video.search.yahoo.com/", "Yahoo")
                AppUtils.logFirebaseEvent(activity, "yahoo_browser_clicked")
            }
            13 -> {
                activity.launchWebsite("https://www.twitch.tv/", "Twitch")
                AppUtils.logFirebaseEvent(activity, "twitch_browser_clicked")
            }
            10 -> {
                activity.launchWebsite("https://www.dailymotion.com/", "Daily Motion")
                AppUtils.logFirebaseEvent(activity, "dailymotion_browser_clicked")
            }
            9 -> {
                activity.launchWebsite("https://www.buzzvideos.com/", "Buzz Video")
                AppUtils.logFirebaseEvent(activity, "buzzvideo_browser_clicked")
            }
            3 -> activity.finish()
            4 -> {
                // The text is trimmed before the length check, so "  ab " counts as 2 characters
                // and gets the toast.
                val search = activity.binding.searchInput.text.toString().trim()
                if (search.length > 2) {
                    val url =
                        Uri.parse("https://www.google.com/search?q=" + URLEncoder.encode(search, "UTF-8")).toString()
                    activity.launchWebsite(url, "Browsing Data")
                } else {
                    Toast.makeText(
                        activity, "Please enter a longer search query",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            14 -> {
                // The popup is hidden only when visible, and the dialog opens either way.
                if (activity.binding.popupLayout.visibility == View.VISIBLE) {
                    activity.binding.popupLayout.visibility = View.GONE
                }
                NavigationHelper.openAfterPurchaseDialog(activity)
            }
            else -> {
                // Every index not listed above, such as 15, takes this branch.
                if (activity.binding.popupLayout.visibility == View.VISIBLE) {
                    activity.binding.popupLayout.visibility = View.GONE
                }
                val bottomAnim: Animation =
                    AnimationUtils.loadAnimation(activity, com.pelvalix.mirroring.cast.tv.R.anim.anim_000c)
                activity.binding.popupLayout.animation = bottomAnim
                return
            }
        }
    }
}
