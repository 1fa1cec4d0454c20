/*
 * Handles clicks on the main screen of MainActivity. Each listener instance gets a fixed index,
 * and that index picks the branch of onClick that runs. Most branches log an analytics event,
 * guard the clicked view against repeat taps, and then either change views in
 * activity.binding.content or start another screen. Branches that need the network check the
 * active network for Wi-Fi or cellular transport. When online, they show an interstitial through
 * InterstitialAdManager and pass MainMenuListener an index that selects the follow-up step; when
 * offline, they either open the target directly or show the no-internet dialog. The terms flow
 * depends on activity.dialogVisible, which branch 3 toggles and branch 5 reads.
 */
package app.callbacks2

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast

import app.ads.AppOpenAdHolder
import app.ads.InterstitialAdManager
import app.ads.RewardedAdLoaderCallback
import androidx.core.content.ContextCompat as ActivityStarter
import app.navigation.NavigationHelper
import app.pro.ProPlanClickListener
import app.pro.ViewEnabler
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.util.StringUtils
import com.applovin.impl.D0_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.FeedbackActivity
import com.pelvalix.mirroring.cast.tv.activities.FirstScreenLanguage
import com.pelvalix.mirroring.cast.tv.activities.InnerTutorialActivity
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.faq.faq_activity.FAQActivity
import com.pelvalix.mirroring.cast.tv.suporteddevices.TvSupportableDevice
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings

/**
 * Holds the MainActivity whose binding, fields and helpers every branch uses, plus idx, which is
 * fixed at construction. Any idx outside 0..27 falls to the else branch, so an unknown index
 * dismisses the no-internet dialog and opens Wi-Fi settings.
 */
class MainClickListener(
    private val activity: MainActivity,
    private val idx: Int
) : View.OnClickListener {
    /**
     * Dispatches on idx alone. The clicked view is used only for repeat-tap delays and enable
     * toggles, never to tell controls apart.
     */
    override fun onClick(view: View) {
        when (idx) {
            // Exit confirmed: hides the popup first, then finishAffinity closes this activity and
            // those below it in the same task.
            0 -> {
                val currentScreen = MainActivity.currentScreen
                AppUtils.logFirebaseEvent(activity, "SM_exit_yes")
                activity.binding!!.content!!.exitPopup!!.visibility = View.GONE
                activity.finishAffinity()
            }

            // Exit declined: hides the popup as branch 0 does, logs a different event, and keeps
            // the activity running.
            1 -> {
                val currentScreen1 = MainActivity.currentScreen
                AppUtils.logFirebaseEvent(activity, "SM_exit_no")
                activity.binding!!.content!!.exitPopup!!.visibility = View.GONE
            }

            // Hides the exit popup without logging any event, unlike branches 0 and 1.
            2 -> {
                val currentScreen2 = MainActivity.currentScreen
                activity.binding!!.content!!.exitPopup!!.visibility = View.GONE
            }

            // Acts as the terms checkbox. dialogVisible is the accepted flag, so each tap flips it
            // and swaps the icon and background to match. Branch 5 checks this flag before letting
            // the user continue.
            3 -> {
                val currentScreen3 = MainActivity.currentScreen
                if (activity.dialogVisible) {
                    activity.binding!!.content!!.termsCheckIcon!!.setImageResource(R.drawable.round_box_24)
                    activity.binding!!.content!!.termsCheckBox!!.setBackgroundResource(R.drawable.checkdrawable)
                    activity.dialogVisible = false
                } else {
                    activity.binding!!.content!!.termsCheckIcon!!.setImageResource(R.drawable.round_check_box_24)
                    activity.binding!!.content!!.termsCheckBox!!.setBackgroundResource(R.drawable.iptv_check)
                    activity.dialogVisible = true
                }
            }

            // Opens the privacy policy from the content layout without touching the drawer. Branch
            // 8 opens the same page from the drawer.
            4 -> {
                val currentScreen4 = MainActivity.currentScreen
                AppUtils.logFirebaseEvent(
                    activity,
                    "main_screen_layout_menu_privacy_policy_btn"
                )
                AppUtils.openPrivacyPolicy(activity)
            }

            // Continue button of the terms layout. It proceeds only when branch 3 has left
            // dialogVisible true; otherwise a toast asks for acceptance and the layout stays
            // visible.
            5 -> {
                val currentScreen5 = MainActivity.currentScreen
                if (activity.dialogVisible) {
                    if (activity.subscription != null) {
                        // Passes PremiumPrefs.prefs, the key "iptv_terms" and true. Branch 18
                        // reads this same key from PremiumPrefs.prefs to decide whether the terms
                        // layout must be shown again.
                        D0_2.u(PremiumPrefs.prefs, "iptv_terms", true)
                    }
                    // Sets the layout to GONE before attaching the fade-out animation. The
                    // interstitial then runs with MainMenuListener index 7 as the step after the
                    // ad.
                    activity.binding!!.content!!.iptvTermsLayout!!.visibility = View.GONE
                    activity.binding!!.content!!.iptvTermsLayout!!.animation =
                        AnimationUtils.loadAnimation(activity, R.anim.fade_out)

                    InterstitialAdManager.getInstance()
                        .showAd(activity, MainMenuListener(activity, 7))
                } else {
                    Toast.makeText(activity, "Accept privacy policy first", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Closes the terms layout without changing dialogVisible or the stored terms key, so
            // the next tap on branch 18 shows the layout again.
            6 -> {
                val currentScreen6 = MainActivity.currentScreen
                activity.binding!!.content!!.iptvTermsLayout!!.visibility = View.GONE
                activity.binding!!.content!!.iptvTermsLayout!!.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.fade_out)
            }

            7 -> {
                val currentScreen7 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                // Posts the runnable from StringUtils.disableTemporarily to run after 1000 ms.
                // Branches 10, 13 and 14 instead disable the view immediately and post ViewEnabler
                // with the same delay.
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                AppUtils.logFirebaseEvent(activity, "top_miracast_btn_main")
                // startActivity throws ActivityNotFoundException when no activity handles the
                // cast-settings action. The broad catch turns that, or any other failure, into a
                // toast.
                try {
                    activity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(activity, "Device not supported Screencast Feature")
                }
            }

            // Logs the same event name as branch 4, but calls toggleDrawer before opening the
            // policy.
            8 -> {
                val currentScreen8 = MainActivity.currentScreen
                AppUtils.logFirebaseEvent(
                    activity,
                    "main_screen_layout_menu_privacy_policy_btn"
                )
                activity.toggleDrawer()
                AppUtils.openPrivacyPolicy(activity)
            }

            // Both outcomes open the premium screen with PremiumPrefs.getSecondPro(). The last
            // argument is true when either purchase flag is set and false otherwise. Nothing opens
            // when activity.subscription is null.
            9 -> {
                val currentScreen9 = MainActivity.currentScreen
                activity.toggleDrawer()
                if ((((activity.subscription != null) && PremiumPrefs.isAppPurchased()) ||
                            ((activity.subscription != null) && PremiumPrefs.isAppPurchasedForever()))
                ) {
                    if (activity.subscription != null) {
                        NavigationHelper.openPremium(activity, PremiumPrefs.getSecondPro(), false, true)
                    }
                } else if (activity.subscription != null) {
                    NavigationHelper.openPremium(activity, PremiumPrefs.getSecondPro(), false, false)
                }
            }

            // Language entry in the drawer. It disables the view immediately, and ViewEnabler is
            // posted to run 1000 ms later.
            10 -> {
                val currentScreen10 = MainActivity.currentScreen
                AppUtils.logFirebaseEvent(
                    activity,
                    "main_screen_layout_menu_language_btn"
                )
                activity.toggleDrawer()
                AlphaAnimation(1f, 0.6f)
                view.isEnabled = false
                view.postDelayed(ViewEnabler(view, 2), 1000L)
                val intent4 = Intent(activity, FirstScreenLanguage::class.java)
                // Passes "splash" = "No" to FirstScreenLanguage.
                intent4.putExtra("splash", "No")
                activity.startActivity(intent4)
            }

            11 -> {
                val currentScreen11 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                activity.toggleDrawer()
                // Builds a plain-text share. The subject is the app_name string plus " App", and
                // the text ends with the store link followed by packageName, so a package "a.b"
                // gives a link ending in "id=a.b". Any exception from building or starting the
                // chooser is caught and ignored.
                try {
                    val intent5 = Intent("android.intent.action.SEND")
                    intent5.type = "text/plain"
                    val sb = StringBuilder()
                    sb.append(activity.resources.getString(R.string.app_name))
                    sb.append(" App")
                    intent5.putExtra("android.intent.extra.SUBJECT", sb.toString())
                    val sb2 = StringBuilder()
                    sb2.append("I found a great screen mirroring app. Mirror your screen NOW\nhttps://play.google.com/store/apps/details?id=")
                    sb2.append(activity.packageName)
                    intent5.putExtra("android.intent.extra.TEXT", sb2.toString())
                    activity.startActivity(Intent.createChooser(intent5, "choose one"))
                } catch (e: Exception) {
                    e.toString()
                }
            }

            // Tutorial entry: logs an event, toggles the drawer and starts InnerTutorialActivity
            // without any network check.
            12 -> {
                val currentScreen12 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                AppUtils.logFirebaseEvent(
                    activity,
                    "main_screen_InnerTutorialActivity_btn"
                )
                activity.toggleDrawer()
                activity.startActivity(Intent(activity, InnerTutorialActivity::class.java))
            }

            13 -> {
                val currentScreen13 = MainActivity.currentScreen
                AppUtils.logFirebaseEvent(activity, "main_screen_more_apps_btn")
                AlphaAnimation(1f, 0.6f)
                view.isEnabled = false
                view.postDelayed(ViewEnabler(view, 2), 1000L)
                activity.toggleDrawer()
                // Tries the market: scheme first. If no app handles it, the
                // ActivityNotFoundException handler switches to the https web link, which has no
                // catch of its own.
                try {
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://search?q=pub:Example Publisher")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example Publisher")
                        )
                    )
                }
            }

            14 -> {
                val currentScreen14 = MainActivity.currentScreen
                AppUtils.logFirebaseEvent(activity, "main_screen_rate_us_btn")
                AlphaAnimation(1f, 0.6f)
                view.isEnabled = false
                view.postDelayed(ViewEnabler(view, 2), 1000L)
                activity.toggleDrawer()
                // Builds the rating dialog with a transparent window background and no title
                // (feature 1 is Window.FEATURE_NO_TITLE), then sets the custom layout.
                // requestWindowFeature must run before setContentView, or the framework throws.
                val dialog = Dialog(activity)
                try {
                    // A new Dialog is expected to have a window. The catches only print the stack
                    // trace, so the dialog is still built even if the transparent background
                    // fails.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                } catch (e2: NullPointerException) {
                    e2.printStackTrace()
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
                dialog.requestWindowFeature(1)
                dialog.setContentView(R.layout.customratedialog)
                // All three views must exist in customratedialog; each !! throws
                // NullPointerException if one is missing.
                val btn_OK = dialog.findViewById<Button>(R.id.btn_OK)!!
                val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)!!
                val imageView2 = dialog.findViewById<ImageView>(R.id.imgView)!!
                imageView2.visibility = View.VISIBLE
                imageView2.setImageDrawable(
                    ActivityStarter.getDrawable(
                        activity,
                        R.drawable.ic_twotone_emoji_emotions_24
                    )
                )
                // Both rating listeners receive the same emoji ImageView. The OK button's
                // ProPlanClickListener receives the rating bar and the dialog itself.
                ratingBar.setOnTouchListener(
                    RatingTouchListener(
                        ratingBar,
                        imageView2,
                        activity
                    )
                )
                ratingBar.setOnRatingBarChangeListener(
                    RatingChangeListener(
                        imageView2,
                        activity
                    )
                )
                ratingBar.numStars = 5
                btn_OK.setOnClickListener(
                    ProPlanClickListener(
                        ratingBar,
                        activity,
                        dialog
                    )
                )
                dialog.show()
            }

            // FAQ entry: same repeat-tap delay and drawer toggle as branch 12, then starts
            // FAQActivity.
            15 -> {
                val currentScreen15 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                AppUtils.logFirebaseEvent(activity, "main_screen_FAQActivity_btn")
                activity.toggleDrawer()
                activity.startActivity(Intent(activity, FAQActivity::class.java))
            }

            // Stores "casting" in MainActivity.currentScreen before any navigation, so it is set
            // whether or not the ad path runs.
            16 -> {
                val currentScreen16 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                MainActivity.currentScreen = "casting"
                AppUtils.logFirebaseEvent(activity, "screen_cast_main_btn")
                // Online means the active network reports Wi-Fi (transport 1) or cellular
                // (transport 0). With no active network, or only other transports, CastingScreen
                // opens directly with no ad.
                val manager = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(
                            0
                        ))
                    ) {
                        // Online path: the interstitial runs with MainMenuListener index 8 as the
                        // follow-up step.
                        InterstitialAdManager.getInstance()
                            .showAd(activity, MainMenuListener(activity, 8))
                    } else {
                        activity.openActivity(CastingScreen::class.java)
                    }
                } else {
                    activity.openActivity(CastingScreen::class.java)
                }
            }

            // Same online/offline split as branch 16, but it stores "mirroring", and on the online
            // path it starts loading ads before the interstitial.
            17 -> {
                val currentScreen17 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                MainActivity.currentScreen = "mirroring"
                AppUtils.logFirebaseEvent(activity, "screen_mirroring_main_btn")
                val manager2 = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork2 = manager2.activeNetwork
                if (activeNetwork2 != null) {
                    val capabilities2 = manager2.getNetworkCapabilities(activeNetwork2)
                    if (capabilities2 != null && (capabilities2.hasTransport(1) || capabilities2.hasTransport(
                            0
                        ))
                    ) {
                        // getInstance(activity) is called before each static check, and its return
                        // value is not used. The rewarded ad loads only when neither
                        // isAppPurchased nor isAppPurchasedForever is true.
                        PremiumPrefs.getInstance(activity)
                        if (!PremiumPrefs.isAppPurchased()) {
                            PremiumPrefs.getInstance(activity)
                            if (!PremiumPrefs.isAppPurchasedForever()) {
                                RewardedAd.load(
                                    activity,
                                    activity.getString(R.string.rewarded_id),
                                    AdRequest.Builder().build(),
                                    RewardedAdLoaderCallback()
                                )
                            }
                        }

                        // Creates the AppOpenAdHolder singleton on first use and loads an app-open
                        // ad only if none is held. The interstitial then runs with
                        // MainMenuListener index 3.
                        if (AppOpenAdHolder.instance == null) {
                            AppOpenAdHolder.instance = AppOpenAdHolder()
                        }

                        val instance = AppOpenAdHolder.instance
                        if (instance.appOpenAd == null) {
                            instance.loadAd(activity)
                        }
                        InterstitialAdManager.getInstance()
                            .showAd(activity, MainMenuListener(activity, 3))
                    } else {
                        activity.openActivity(MirroringScreen::class.java)
                    }
                } else {
                    activity.openActivity(MirroringScreen::class.java)
                }
            }

            // Unlike branches 16 and 17, the offline case here opens the no-internet dialog
            // instead of navigating.
            18 -> {
                val currentScreen18 = MainActivity.currentScreen
                val manager3 = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork3 = manager3.activeNetwork
                if (activeNetwork3 != null) {
                    val capabilities3 = manager3.getNetworkCapabilities(activeNetwork3)
                    if (capabilities3 != null && (capabilities3.hasTransport(1) || capabilities3.hasTransport(
                            0
                        ))
                    ) {
                        // If the terms were accepted and a subscription is present, the
                        // interstitial runs with index 5. Otherwise the terms layout fades in, but
                        // only if it is currently GONE, so a second tap while it is showing does
                        // nothing.
                        if ((activity.subscription != null) && PremiumPrefs.prefs.getBoolean(
                                "iptv_terms",
                                false
                            )
                        ) {
                            InterstitialAdManager.getInstance()
                                .showAd(activity, MainMenuListener(activity, 5))
                        } else if (activity.binding!!.content!!.iptvTermsLayout!!.visibility == View.GONE) {
                            activity.binding!!.content!!.iptvTermsLayout!!.visibility = View.VISIBLE
                            activity.binding!!.content!!.iptvTermsLayout!!.animation =
                                AnimationUtils.loadAnimation(activity, R.anim.fade_in)
                        }
                    } else {
                        activity.openNoInternetDialog()
                    }
                } else {
                    activity.openNoInternetDialog()
                }
            }

            // Same online check as branch 18. Online runs the interstitial with MainMenuListener
            // index 9; offline opens the no-internet dialog.
            19 -> {
                val currentScreen19 = MainActivity.currentScreen
                val manager4 = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork4 = manager4.activeNetwork
                if (activeNetwork4 != null) {
                    val networkCapabilities = manager4.getNetworkCapabilities(activeNetwork4)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(
                            0
                        ))
                    ) {
                        InterstitialAdManager.getInstance()
                            .showAd(activity, MainMenuListener(activity, 9))
                    } else {
                        activity.openNoInternetDialog()
                    }
                } else {
                    activity.openNoInternetDialog()
                }
            }

            // Whiteboard: online goes through the interstitial with index 4, and offline opens
            // AllSavedDrawings at once.
            20 -> {
                val currentScreen20 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                AppUtils.logFirebaseEvent(activity, "whiteboard_main")
                val manager5 = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork5 = manager5.activeNetwork
                if (activeNetwork5 != null) {
                    val networkCapabilities2 = manager5.getNetworkCapabilities(activeNetwork5)

                    if (networkCapabilities2 != null && (networkCapabilities2.hasTransport(1) ||
                                networkCapabilities2.hasTransport(0))
                    ) {
                        InterstitialAdManager.getInstance().showAd(activity,
                            MainMenuListener(activity, 4)
                        )
                    } else {
                        activity.openActivity(AllSavedDrawings::class.java)
                    }
                } else {
                    activity.openActivity(AllSavedDrawings::class.java)
                }
            }

            // Feedback: online uses index 6, and offline opens FeedbackActivity directly.
            21 -> {
                val currentScreen21 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                AppUtils.logFirebaseEvent(activity, "feedback_main")
                val manager6 = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork6 = manager6.activeNetwork
                if (activeNetwork6 != null) {
                    val networkCapabilities3 = manager6.getNetworkCapabilities(activeNetwork6)
                    if (networkCapabilities3 != null && (networkCapabilities3.hasTransport(1) || networkCapabilities3.hasTransport(
                            0
                        ))
                    ) {
                        InterstitialAdManager.getInstance()
                            .showAd(activity, MainMenuListener(activity, 6))
                    } else {
                        activity.openActivity(FeedbackActivity::class.java)
                    }
                } else {
                    activity.openActivity(FeedbackActivity::class.java)
                }
            }

            // Supported devices: online uses index 10. Offline starts TvSupportableDevice with a
            // plain startActivity instead of openActivity.
            22 -> {
                val currentScreen22 = MainActivity.currentScreen
                AlphaAnimation(1f, 0.6f)
                view.postDelayed(StringUtils.disableTemporarily(view, "view", false, view, 2), 1000L)
                AppUtils.logFirebaseEvent(activity, "supported_devices_main")
                val manager7 = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork7 = manager7.activeNetwork
                if (activeNetwork7 != null) {
                    val networkCapabilities4 = manager7.getNetworkCapabilities(activeNetwork7)
                    if (networkCapabilities4 != null && (networkCapabilities4.hasTransport(1) || networkCapabilities4.hasTransport(
                            0
                        ))
                    ) {
                        InterstitialAdManager.getInstance()
                            .showAd(activity, MainMenuListener(activity, 10))
                    } else {
                        activity.startActivity(
                            Intent(
                                activity,
                                TvSupportableDevice::class.java
                            )
                        )
                    }
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            TvSupportableDevice::class.java
                        )
                    )
                }
            }

            // Branches 23 and 24 do nothing except toggle the drawer.
            23 -> {
                val currentScreen23 = MainActivity.currentScreen
                activity.toggleDrawer()
            }

            24 -> {
                val currentScreen24 = MainActivity.currentScreen
                activity.toggleDrawer()
            }

            // Hides the purchase dialog if it is showing, then opens the after-purchase dialog
            // through NavigationHelper.
            25 -> {
                val currentScreen25 = MainActivity.currentScreen
                if (activity.binding!!.content!!.purchaseDialogLayout!!.visibility == View.VISIBLE) {
                    activity.binding!!.content!!.purchaseDialogLayout!!.visibility = View.GONE
                }
                NavigationHelper.openAfterPurchaseDialog(activity)
            }

            // Hides the purchase dialog and attaches a fade-out animation. The animation is set
            // even when the layout was already GONE.
            26 -> {
                val currentScreen26 = MainActivity.currentScreen
                if (activity.binding!!.content!!.purchaseDialogLayout!!.visibility == View.VISIBLE) {
                    activity.binding!!.content!!.purchaseDialogLayout!!.visibility = View.GONE
                }
                activity.binding!!.content!!.purchaseDialogLayout!!.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.fade_out)
            }

            // The null check makes this a no-op when the activity holds no no-internet dialog.
            27 -> {
                val currentScreen27 = MainActivity.currentScreen
                if (activity.noInternetDialog != null) {
                    activity.noInternetDialog!!.dismiss()
                }
            }

            else -> {
                // Handles every index not listed above: dismisses the no-internet dialog if there
                // is one, then opens the system Wi-Fi settings.
                val currentScreen28 = MainActivity.currentScreen
                if (activity.noInternetDialog != null) {
                    activity.noInternetDialog!!.dismiss()
                }
                activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
        }
    }
}
