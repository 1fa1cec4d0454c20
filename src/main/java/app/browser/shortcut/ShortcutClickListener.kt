/*
 * Routes a tap on one of the browser screen's buttons to an action chosen by the index the
 * listener was built with. Indices 0 to 7 open a fixed web address. Each first checks for Wi-Fi
 * and then for any network, and shows the activity's internet dialog if either check fails. On
 * success it stores the address in the activity's pendingUrl and starts BrowserDetailActivity with
 * the same value under the "url" extra. Indices 0 to 2 also require a purchase, and send the user
 * to the premium screen without one. The remaining indices open cast or Wi-Fi settings, hide the
 * popup layout, or close the activity.
 */
package app.browser.shortcut

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils

import app.navigation.NavigationHelper
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.util.StringUtils

import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.browser.BrowserActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserDetailActivity

/**
 * Each instance is bound to one activity and one index for its whole life, so a screen creates a
 * separate listener for every button and the index alone decides which branch runs.
 */
class ShortcutClickListener(private val activity: BrowserActivity, private val index: Int) :
    View.OnClickListener {
    /**
     * The view parameter is only used by index 8, and every other branch ignores it.
     */
    override fun onClick(view: View?) {
        val REQUEST_CODE = BrowserActivity.REQUEST_CODE
        when (index) {
            0 -> {
                //Google
                AppUtils.logFirebaseEvent(activity, "browser_google")
                // Wi-Fi is checked before general availability, so a device on mobile data alone
                // still gets the internet dialog.
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else if (activity.appState != null && PremiumPrefs.isAppPurchased() || activity.appState != null && PremiumPrefs.isAppPurchasedForever()
                ) {
                    // The address is kept on the activity as well as passed in the intent, so
                    // pendingUrl holds the last shortcut that actually launched.
                    activity.pendingUrl = "https://www.google.com/"
                    val intent = Intent(activity, BrowserDetailActivity::class.java)
                    intent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(intent)
                } else {
                    // Reached when appState is null or neither purchase flag is set; the result of
                    // getSecondPro is passed to openPremium together with two false flags.
                    val second = if (activity.appState != null) PremiumPrefs.getSecondPro() else null
                    NavigationHelper.openPremium(
                        activity,
                        second!!, false, false
                    )
                }
            }
            1 -> {
                AppUtils.logFirebaseEvent(activity, "browser_youtube")
                //YouTube
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else if (activity.appState != null && PremiumPrefs.isAppPurchased() || activity.appState != null && PremiumPrefs.isAppPurchasedForever()
                ) {
                    // This second event is logged only after the connectivity and purchase checks
                    // pass, while browser_youtube above is logged on every tap.
                    AppUtils.logFirebaseEvent(activity, "browser_activity_youtubeBtn_btn")
                    activity.pendingUrl = "https://youtube.com/"
                    val intent = Intent(activity, BrowserDetailActivity::class.java)
                    intent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(intent)
                } else {
                    val second = if (activity.appState != null) PremiumPrefs.getSecondPro() else null
                    NavigationHelper.openPremium(
                        activity,
                        second!!, false, false
                    )
                }
            }
            2 -> {
                //Netflix
                AppUtils.logFirebaseEvent(activity, "browser_netflix")
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else if (activity.appState != null && PremiumPrefs.isAppPurchased() || activity.appState != null && PremiumPrefs.isAppPurchasedForever()
                ) {
                    activity.pendingUrl = "https://www.netflix.com/"
                    val intent = Intent(activity, BrowserDetailActivity::class.java)
                    intent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(intent)
                } else {
                    val second = if (activity.appState != null) PremiumPrefs.getSecondPro() else null
                    NavigationHelper.openPremium(
                        activity,
                        second!!, false, false
                    )
                }
            }
            3 -> {
                //Facebook
                AppUtils.logFirebaseEvent(activity, "browser_facebook")
                // From this index through 7 there is no purchase gate, and only the two
                // connectivity checks stand between the tap and the browser screen.
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else {
                    activity.pendingUrl = "https://www.facebook.com/"
                    val intent = Intent(activity, BrowserDetailActivity::class.java)
                    intent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(intent)
                }
            }
            4 -> {
                //yahoo
                AppUtils.logFirebaseEvent(activity, "browser_yahoo")
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else {
                    activity.pendingUrl = "https://in.search.yahoo.com/?fr2=inr/"
                    val intent = Intent(activity, BrowserDetailActivity::class.java)
                    intent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(intent)
                }
            }
            5 -> {
                //vimeo
                AppUtils.logFirebaseEvent(activity, "browser_vimeo")
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else {
                    activity.pendingUrl = "https://vimeo.com/"
                    val intent = Intent(activity, BrowserDetailActivity::class.java)
                    intent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(intent)
                }
            }
            6 -> {
                //buzzvideo
                AppUtils.logFirebaseEvent(activity, "browser_buzzvideo")
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else {
                    activity.pendingUrl = "https://www.buzzvideos.com/"
                    val intent = Intent(activity, BrowserDetailActivity::class.java)
                    intent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(intent)
                }
            }
            7 -> {
                //gdrive
                AppUtils.logFirebaseEvent(activity, "browser_gdrive")
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else {
                    activity.pendingUrl =
                        "https://accounts.google.com/v3/signin/identifier?dsh=S1275231929%3A1683797685495971&continue=https%3A%2F%2Fdrive.google.com%2Fdrive%2Fmy-drive&followup=https%3A%2F%2Fdrive.google.com%2Fdrive%2Fmy-drive&ifkv=Af_xneGBO3m7gUOls29neAipemOX-JD705vVk5gz5ZdOKMcQcy3TPkZvjMx7NScVs3cAuRpaEhoT2Q&osid=1&passive=1209600&service=wise&flowName=GlifWebSignIn&flowEntry=ServiceLogin"
                    val intent = Intent(activity, BrowserDetailActivity::class.java)
                    intent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(intent)
                }
            }
            8 -> {
                AlphaAnimation(1.0f, 0.6f)
                // The runnable built by StringUtils.disableTemporarily is posted to run one second
                // (1000 ms) after the tap.
                view!!.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000)
                AppUtils.logFirebaseEvent(activity, "browser_miracast_top")
                try {
                    // This raw action string is started as an implicit intent, so a device with no
                    // activity for it throws from startActivity, and the catch turns that into a
                    // toast.
                    val intentCast = Intent("android.settings.CAST_SETTINGS")
                    activity.startActivity(intentCast)
                } catch (e: Exception) {
                    AppUtils.showToast(activity, "Device not supported Screencast Feature")
                }
            }
            9 -> {
                // Indices 9 and 11 run the same steps: the popup is hidden only if it is currently
                // visible, and then the move_top animation is attached to it.
                if (activity.binding.popupLayout.visibility == View.VISIBLE) {
                    activity.binding.popupLayout.visibility = View.GONE
                }
                val animation = AnimationUtils.loadAnimation(activity, R.anim.move_top)
                activity.binding.popupLayout.animation = animation
            }
            10 -> {
                if (activity.binding.popupLayout.visibility == View.VISIBLE) {
                    activity.binding.popupLayout.visibility = View.GONE
                }
                // Unlike the gated shortcuts, this branch opens the premium screen directly,
                // without checking appState or the purchase flags.
                NavigationHelper.openPremium(activity, PremiumPrefs.getSecondPro(), false, false)
            }
            11 -> {
                if (activity.binding.popupLayout.visibility == View.VISIBLE) {
                    activity.binding.popupLayout.visibility = View.GONE
                }
                val animationDown = AnimationUtils.loadAnimation(activity, R.anim.move_top)
                activity.binding.popupLayout.animation = animationDown
            }
            12 -> {
                // finish only schedules the activity's teardown, so the dismiss call below still
                // runs within this click.
                activity.finish()
                activity.internetDialog?.dismiss()
            }
            else -> {
                // The else branch covers index 13 and above as well as any negative index, and
                // each of these closes the internet dialog if it exists and then opens the system
                // Wi-Fi settings.
                activity.internetDialog?.dismiss()//Settings
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                activity.startActivity(intent)
            }
        }
    }


}
