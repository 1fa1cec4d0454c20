/*
 * Routes every button on the casting screen and its exit dialog through one View.OnClickListener,
 * with the integer action choosing the branch. Most branches that open another screen first check
 * whether the active network uses Wi-Fi or cellular. If it does, they hand the screen to the
 * interstitial ad manager with a CastingScreenCallback carrying a numeric code and return; if not,
 * they log an event and open the target themselves. The photo, video and audio branches check read
 * permissions by API level and request them when none is granted, so the results arrive in the
 * screen's permission callback under the request codes used here. State is shared through the
 * screen's dialog and binding and the static MainActivity.currentScreen. The exit dialog's buttons
 * get new instances of this same listener.
 */
package app.cast.player

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.ads.InterstitialAdManager
import app.callbacks3.CallbackDispatcher
import androidx.core.content.ContextCompat
import app.navigation.NavigationHelper
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ViewEnabler
import app.permissions.BodyTransfer
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity

/**
 * Click handler shared by the buttons of [CastingScreen]; [action] selects which button was pressed.
 */
class CastingClickListener(
    private val screen: CastingScreen,
    private val action: Int,
) : View.OnClickListener {

    /**
     * Dispatches on the action fixed at construction. An action value with no explicit branch,
     * including ACTION_OPEN_WIFI, falls into the final else.
     */
    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> {
                // Back only finishes the screen; no ad or logging happens on this path.
                screen.finish()
            }

            ACTION_MIRACAST -> {
                val animation = AlphaAnimation(1.0f, 0.6f)
                // Posts the runnable built by StringUtils.disableTemporarily to the view's message
                // queue, so it runs 1000 ms after the tap.
                v.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000)
                // The event name ends with the runtime class's simple name, so a plain
                // CastingScreen instance logs "top_miracast_btn_CastingScreen" and a subclass
                // would log its own name.
                AppUtils.logFirebaseEvent(
                    screen,
                    "top_miracast_btn_${screen.javaClass.simpleName}"
                )
                try {
                    // If no activity on the device handles the cast settings intent, startActivity
                    // throws and the catch below turns that into a toast instead of a crash.
                    screen.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    val msg = "Device not supported Screencast Feature"
                    AppUtils.showToast(screen, msg)
                }
            }

            ACTION_MIRROR -> {
                // Online check: an active network counts only when its capabilities include the
                // Wi-Fi or cellular transport.
                val cm = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                if (network != null) {
                    val actNw = cm.getNetworkCapabilities(network)
                    // A network with only another transport, such as Ethernet, fails this test and
                    // takes the direct-launch path below.
                    if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))
                    ) {
                        // Code 11 tells the callback which flow to continue once the ad finishes.
                        // The return skips the direct launch, so after an ad the callback alone
                        // decides what opens.
                        InterstitialAdManager.getInstance()
                            .showAd(screen, CastingScreenCallback(screen, 11))
                        return
                    }
                }
                // Reached when there is no active network, no capabilities or no Wi-Fi or cellular
                // transport; the mirroring screen is then opened without an ad.
                AppUtils.logFirebaseEvent(screen, "screen_cast_mirror_btn")
                screen.startActivity(Intent(screen, MirroringScreen::class.java))
            }

            ACTION_PHOTOS -> {
                // The static marker is set before any permission check, so it is updated even when
                // this tap ends in a permission request.
                MainActivity.currentScreen = "casting"
                AlphaAnimation(1.0f, 0.6f)
                // The button is disabled at once, which blocks double taps until the ViewEnabler
                // runnable posted for 1000 ms later runs.
                v.isEnabled = false
                v.postDelayed(ViewEnabler(v, 2), 1000)
                // Permission cascade, first match wins: full image access on API 33 and up, then
                // user-selected media on 34 and up, then legacy storage read. For example, on API
                // 34 with only selected photos allowed, the first test fails and the second
                // passes, giving ad code 7.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                        screen,
                        "android.permission.READ_MEDIA_IMAGES"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val cm =
                        screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    if (network != null) {
                        val actNw = cm.getNetworkCapabilities(network)
                        if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))
                        ) {
                            InterstitialAdManager.getInstance()
                                .showAd(screen, CastingScreenCallback(screen, 6))
                            return
                        }
                    }
                    AppUtils.logFirebaseEvent(screen, "photos_cast")
                    // Offline with full image access: the photo picker screen opens directly
                    // through the screen's openActivity.
                    screen.openActivity(PhotosActivity::class.java)
                } else if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(
                        screen,
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Same online check as above, but a different ad code, so the callback can
                    // tell which permission tier allowed access.
                    val cm =
                        screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    if (network != null) {
                        val actNw = cm.getNetworkCapabilities(network)
                        if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))
                        ) {
                            InterstitialAdManager.getInstance()
                                .showAd(screen, CastingScreenCallback(screen, 7))
                            return
                        }
                    }
                    AppUtils.logFirebaseEvent(screen, "photos_cast")
                    screen.openActivity(PhotosActivity::class.java)
                } else if (ContextCompat.checkSelfPermission(
                        screen,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Legacy tier. On API 33 and up this permission is not granted to apps that
                    // target 33 or higher, so on those devices this test normally only passes
                    // below 33.
                    val cm =
                        screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    if (network != null) {
                        val actNw = cm.getNetworkCapabilities(network)
                        if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))
                        ) {
                            InterstitialAdManager.getInstance()
                                .showAd(screen, CastingScreenCallback(screen, 8))
                            return
                        }
                    }
                    screen.openActivity(PhotosActivity::class.java)
                    // This tier logs "photos_mirror" after opening the activity, while the other
                    // two tiers log "photos_cast" before it.
                    AppUtils.logFirebaseEvent(screen, "photos_mirror")
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // No access at all on API 34 and up: all three visual media permissions are
                    // requested together under request code 1001.
                    screen.requestPermissions(
                        arrayOf(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                        ), 1001
                    )
                } else if (Build.VERSION.SDK_INT == 33) {
                    // On exactly API 33 only the image permission is requested. Below 33 the
                    // legacy storage permission uses the same request code 1, so the code alone
                    // does not tell the two requests apart.
                    screen.requestPermissions(arrayOf("android.permission.READ_MEDIA_IMAGES"), 1)
                } else {
                    screen.requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 1)
                }
            }

            ACTION_VIDEOS -> {
                MainActivity.currentScreen = "casting"
                AlphaAnimation(1.0f, 0.6f)
                v.isEnabled = false
                v.postDelayed(ViewEnabler(v, 2), 1000)
                // Mirrors the photo cascade with the video permission, using ad codes 12, 13 and
                // 14 for the three tiers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                        screen,
                        "android.permission.READ_MEDIA_VIDEO"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val cm =
                        screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    if (network != null) {
                        val actNw = cm.getNetworkCapabilities(network)
                        if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))
                        ) {
                            InterstitialAdManager.getInstance()
                                .showAd(screen, CastingScreenCallback(screen, 12))
                            return
                        }
                    }
                    screen.openActivity(VideosActivity::class.java)
                    // The activity is opened before the event is logged; the other two video tiers
                    // keep the same order.
                    AppUtils.logFirebaseEvent(screen, "videos_cast")
                } else if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(
                        screen,
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val cm =
                        screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    if (network != null) {
                        val actNw = cm.getNetworkCapabilities(network)
                        if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))
                        ) {
                            InterstitialAdManager.getInstance()
                                .showAd(screen, CastingScreenCallback(screen, 13))
                            return
                        }
                    }
                    screen.openActivity(VideosActivity::class.java)
                    AppUtils.logFirebaseEvent(screen, "videos_cast")
                } else if (ContextCompat.checkSelfPermission(
                        screen,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val cm =
                        screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    if (network != null) {
                        val actNw = cm.getNetworkCapabilities(network)
                        if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))
                        ) {
                            InterstitialAdManager.getInstance()
                                .showAd(screen, CastingScreenCallback(screen, 14))
                            return
                        }
                    }
                    screen.openActivity(VideosActivity::class.java)
                    AppUtils.logFirebaseEvent(screen, "videos_cast")
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // Video requests on API 34 and up ask for the same three permissions as
                    // photos, but under request code 1002 so the result can be routed to the video
                    // flow.
                    screen.requestPermissions(
                        arrayOf(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                        ), 1002
                    )
                } else if (Build.VERSION.SDK_INT == 33) {
                    // API 33 asks only for video access; lower levels ask for legacy storage. Both
                    // use request code 2.
                    screen.requestPermissions(arrayOf("android.permission.READ_MEDIA_VIDEO"), 2)
                } else {
                    screen.requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 2)
                }
            }

            ACTION_AUDIO -> {
                MainActivity.currentScreen = "casting"
                AlphaAnimation(1.0f, 0.6f)
                v.isEnabled = false
                v.postDelayed(ViewEnabler(v, 2), 1000)
                // Audio splits only on API 33, because user-selected partial access does not cover
                // audio, so there is no middle tier here.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(
                            screen,
                            "android.permission.READ_MEDIA_AUDIO"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val cm =
                            screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val network = cm.activeNetwork
                        if (network != null) {
                            val actNw = cm.getNetworkCapabilities(network)
                            if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR
                                ))
                            ) {
                                // Ad code 9 marks the API 33+ audio path; code 10 below marks the
                                // older path.
                                InterstitialAdManager.getInstance()
                                    .showAd(screen, CastingScreenCallback(screen, 9))
                                return
                            }
                        }
                        screen.openActivity(AudiosActivity::class.java)
                        AppUtils.logFirebaseEvent(screen, "audios_cast")
                    } else {
                        // The request goes through ActivityCompat with a code taken from the
                        // screen, so this result is matched by whatever value the screen exposes,
                        // not by a literal here.
                        ActivityCompat.requestPermissions(
                            screen,
                            arrayOf("android.permission.READ_MEDIA_AUDIO"),
                            screen.audioPermissionRequestCode
                        )
                    }
                } else {
                    // Below API 33 the audio gate checks write access to external storage, not
                    // read access.
                    if (ContextCompat.checkSelfPermission(
                            screen,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val cm =
                            screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val network = cm.activeNetwork
                        if (network != null) {
                            val actNw = cm.getNetworkCapabilities(network)
                            if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR
                                ))
                            ) {
                                InterstitialAdManager.getInstance()
                                    .showAd(screen, CastingScreenCallback(screen, 10))
                                return
                            }
                        }
                        screen.openActivity(AudiosActivity::class.java)
                        AppUtils.logFirebaseEvent(screen, "audios_cast")
                    } else {
                        // Without that permission, the request is delegated to BodyTransfer with a
                        // CallbackDispatcher built with code 13, which handles the outcome.
                        BodyTransfer.requestStoragePermission(screen, CallbackDispatcher(screen, 13))
                    }
                }
            }

            ACTION_EXIT -> {
                // Exit: when online, an ad with callback code 5 is shown and the dialog below is
                // skipped entirely.
                val cm = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                if (network != null) {
                    val actNw = cm.getNetworkCapabilities(network)
                    if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))
                    ) {
                        InterstitialAdManager.getInstance()
                            .showAd(screen, CastingScreenCallback(screen, 5))
                        return
                    }
                }
                // No connection: the dialog offers to leave the screen or open the Wi-Fi settings
                val dialog = screen.dialog
                // A dialog that is still showing is dismissed before the field is replaced;
                // otherwise its window would stay on screen with no reference left to close it.
                if (dialog != null && dialog.isShowing) {
                    val dialog2 = screen.dialog
                    dialog2?.dismiss()
                }
                screen.dialog = Dialog(screen)
                try {
                    // ColorDrawable(0) is fully transparent, so only the layout's own drawing is
                    // visible. The try keeps a missing window from aborting the dialog setup.
                    screen.dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                } catch (e: Exception) {
                }
                // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                // setContentView, which is why it comes first.
                screen.dialog?.requestWindowFeature(1)
                screen.dialog?.setContentView(R.layout.dialog_exit)
                try {
                    // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                    // dimensions.
                    screen.dialog?.window?.setLayout(-1, -1)
                } catch (e: Exception) {
                }
                val btnCancel = screen.dialog?.findViewById<TextView>(R.id.btn_cancel)
                val btnNo = screen.dialog?.findViewById<ImageView>(R.id.btn_no)
                // The image button finishes the screen through ACTION_CANCEL, and the text button
                // opens Wi-Fi settings through ACTION_OPEN_WIFI.
                btnNo?.setOnClickListener(CastingClickListener(screen, ACTION_CANCEL))
                btnCancel?.setOnClickListener(CastingClickListener(screen, ACTION_OPEN_WIFI))
                // Back presses and outside taps cannot close the dialog, so the user has to pick
                // one of the two buttons.
                screen.dialog?.setCancelable(false)
                screen.dialog?.setCanceledOnTouchOutside(false)
                screen.dialog?.show()
            }

            ACTION_REQUEST_MEDIA_PERMISSIONS -> {
                // Asks for all three visual media permissions under request code 1005, with no
                // version or grant check first.
                screen.requestPermissions(
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ), 1005
                )
            }

            ACTION_PRO -> {
                // The premium screen opens only while the screen's castHelper is set; otherwise
                // the tap does nothing.
                if (screen.castHelper != null) {
                    NavigationHelper.openPremium(screen, PremiumPrefs.getSecondPro(), false, false)
                }
            }

            ACTION_POP_RELEASE -> {
                // The casting list is hidden only if it is currently visible, and then the app
                // navigates to the main screen either way.
                val listCasting = screen.binding?.listCasting
                if (listCasting != null && listCasting.visibility == View.VISIBLE) {
                    val listCasting2 = screen.binding?.listCasting
                    listCasting2?.visibility = View.GONE
                }
                NavigationHelper.openMainScreen(screen)
            }

            ACTION_POP_TOUCH -> {
                val listCasting = screen.binding?.listCasting
                if (listCasting != null && listCasting.visibility == View.VISIBLE) {
                    val listCasting2 = screen.binding?.listCasting
                    listCasting2?.visibility = View.GONE
                }
                // The list is re-read from the binding and the fade animation is attached to it
                // after any hiding above, whether or not the list was visible.
                val listCasting3 = screen.binding?.listCasting
                listCasting3?.setAnimation(
                    AnimationUtils.loadAnimation(
                        screen,
                        R.anim.fade_in_out
                    )
                )
            }

            ACTION_CANCEL -> {
                // The screen is finished first, and the dialog is then dismissed explicitly so its
                // window is not left attached as the activity closes.
                screen.finish()
                screen.dialog?.dismiss()
            }

            else -> {
                // Handles ACTION_OPEN_WIFI and any unknown code: it closes the exit dialog if
                // there is one and opens the system Wi-Fi settings.
                screen.dialog?.dismiss()
                screen.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
        }
    }

    /**
     * Action codes passed to the constructor, from 0 to 12. ACTION_OPEN_WIFI has no branch of its
     * own and is served by the else branch.
     */
    companion object {
        const val ACTION_BACK: Int = 0
        const val ACTION_MIRACAST: Int = 1
        const val ACTION_MIRROR: Int = 2
        const val ACTION_PHOTOS: Int = 3
        const val ACTION_VIDEOS: Int = 4
        const val ACTION_AUDIO: Int = 5
        const val ACTION_EXIT: Int = 6
        const val ACTION_REQUEST_MEDIA_PERMISSIONS: Int = 7
        const val ACTION_PRO: Int = 8
        const val ACTION_POP_RELEASE: Int = 9
        const val ACTION_POP_TOUCH: Int = 10
        const val ACTION_CANCEL: Int = 11
        const val ACTION_OPEN_WIFI: Int = 12
    }
}
