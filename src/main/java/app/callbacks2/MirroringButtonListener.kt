/*
 * Routes taps on the mirroring screen's buttons. One listener instance is built per button with a
 * fixed integer, and onClick switches on that integer to finish the screen, open the system cast
 * settings, request media permissions, or open a feature activity. Most feature branches follow
 * the same path: post a delayed runnable on the tapped view, log an event, check a storage or
 * media permission where the feature needs one, then probe the active network. When that network
 * reports Wi-Fi or cellular transport, the branch hands the ad manager a NavigationListener
 * carrying a per-action code and returns; otherwise it opens the target activity itself.
 * Permission requests use distinct request codes so the screen can tell their results apart.
 */
package app.callbacks2

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import app.ads.InterstitialAdManager
import app.pro.ViewEnabler
import app.prefs.AppUtils
import app.callbacks3.CallbackDispatcher
import androidx.core.content.ContextCompat as ActivityStarter
import app.navigation.NavigationHelper
import app.permissions.BodyTransfer
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.applist.AppsListActivity
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserActivity
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.gamelist.AllGamesList
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity

/**
 * One instance serves one button, because the constructor fixes navigationId and onClick never
 * reads the clicked view's id. Two buttons that share an instance therefore behave identically.
 */
class MirroringButtonListener(screen: MirroringScreen, navigationId: Int) : View.OnClickListener {

    /**
     * The activity that every branch acts on. It is finished, used to start activities and request
     * permissions, used as the ad host, and passed as the context for permission checks and
     * logging.
     */
    val screen: MirroringScreen = screen
    /**
     * Selects the branch in onClick. Values 0 to 10 have their own branch. Any other value,
     * negative ones included, falls to the else branch.
     */
    val navigationId = navigationId

    /**
     * Handles click events for navigation and user interactions in the MirroringScreen.
     * Performs actions such as navigating to different screens, managing permissions,
     * and handling ads within the Android app.
     *
     * @param v The view that triggered the click event.
     */
    override fun onClick(v: View?) {
        // Check which navigation ID was clicked
        when (navigationId) {
            // Only this branch and branches 9 and 10 leave the clicked view untouched, so a null
            // view is harmless for them.
            0 -> {
                // Close the current screen
                screen.finish() // Finish the current screen
            }

            // Opens the system cast settings screen. Nothing is checked first; an unsupported
            // device is handled by catching the launch failure.
            1 -> {
                // Handle miracast icon click
                AlphaAnimation(1f, 0.6f)
                // The runnable from StringUtils.disableTemporarily is posted on the view's queue and runs
                // 1000 ms after the click. v is dereferenced with !!, so a null view throws here.
                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000)

                // The event is logged before the launch is attempted, so it is recorded even on
                // devices where the settings screen then fails to open. The event name carries the
                // runtime class name, for example "top_miracast_btn_" followed by
                // "MirroringScreen".
                AppUtils.logFirebaseEvent(
                    this.screen,
                    "top_miracast_btn_" + screen.javaClass.simpleName
                )
                // The action string equals the platform constant Settings.ACTION_CAST_SETTINGS. If
                // no activity handles it, startActivity throws ActivityNotFoundException, and the
                // catch turns that into a toast instead of a crash.
                try {
                    // Open the cast settings for miracast
                    val intent = Intent("android.settings.CAST_SETTINGS")
                    screen.startActivity(intent)
                } catch (e: Exception) {
                    // Any exception from startActivity lands here, not only the missing-activity
                    // case, and every such exception shows the same message.
                    AppUtils.showToast(
                        this.screen,
                        "Device not supported Screencast Feature"
                    )
                }
            }

            // Unlike branch 1, this branch may show an ad before ChromeCastFunctionActivity is
            // reached, and it logs a fixed event name.
            2 -> {
                // Handle chrome cast icon click
                AlphaAnimation(1f, 0.6f)
                // The same delayed runnable as in branch 1. Here too, a null view throws before
                // anything else in the branch runs.
                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000)
                AppUtils.logFirebaseEvent(
                    screen,
                    "screen_mirroring_main_btn"
                )

                // Check network connection before showing ads or navigating
                val connectivityManager =
                    screen.getSystemService("connectivity") as ConnectivityManager
                // activeNetwork is null when the device has no default network. In that case the
                // whole ad block is skipped and the activity opens directly.
                val network = connectivityManager.activeNetwork

                if (network != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(network)
                    // Only the transport types are tested, not whether the network has validated
                    // internet access. A network that reports only Ethernet transport fails this
                    // test and takes the direct path below.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))) {
                        // Show interstitial ad
                        val interstitialAdManager = InterstitialAdManager.getInstance()
                        // The code 5 is the only link between this tap and the destination chosen
                        // after the ad. Swapping it for another code would send the user to a
                        // different screen.
                        interstitialAdManager.showAd(screen, NavigationListener(screen, 5))
                        // Returning here skips the direct openActivity below, so on this path
                        // whatever follows the ad is left to the NavigationListener. Its integer
                        // (5 here) is all that separates this button's callback from the others,
                        // so each code must stay unique per action.
                        return
                    }
                }
                // No usable network, just open the Chrome cast activity
                screen.openActivity(ChromeCastFunctionActivity::class.java)
            }

            3 -> {
                // Handle images icon/button click
                AlphaAnimation(1f, 0.6f)
                // The runnable is posted before any permission check, so it runs even when the
                // branch only ends up requesting permissions.
                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000)
                // This static value is set before the permission checks. It is therefore already
                // "mirroring" when a permission result arrives later. The permission checks that
                // follow cascade in a fixed order: full image access on API 33 and later, then
                // user-selected access on API 34 and later, then READ_EXTERNAL_STORAGE on any
                // version. For example, on API 34 with only a partial photo selection granted, the
                // first check fails, the second passes, and the ad code is 12.
                MainActivity.currentScreen = "mirroring" // Set current screen

                // Permission checks for accessing media files (images/videos) based on Android version
                if (Build.VERSION.SDK_INT >= 33 && ActivityStarter.checkSelfPermission(
                        this.screen,
                        "android.permission.READ_MEDIA_IMAGES"
                    ) == 0
                ) {
                    // Permission granted for reading images
                    val connectivityManager =
                        screen.getSystemService("connectivity") as ConnectivityManager
                    // Reached when READ_MEDIA_IMAGES is granted. A checkSelfPermission result of 0
                    // equals PackageManager.PERMISSION_GRANTED.
                    val network = connectivityManager.activeNetwork

                    if (network != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))) {
                            // Show interstitial ad
                            val interstitialAdManager = InterstitialAdManager.getInstance()
                            interstitialAdManager.showAd(
                                this.screen,
                                NavigationListener(this.screen, 11)
                            )
                            // Returning here also skips the "photos_mirror" log below. That event
                            // is therefore recorded only when PhotosActivity opens directly from
                            // this method.
                            return
                        }
                    }
                    // No usable network, open PhotosActivity directly
                    screen.openActivity(
                        PhotosActivity::class.java
                    )
                    // The event is logged after the activity is opened, so it is still logged if
                    // openActivity returns normally but the launch is deferred.
                    AppUtils.logFirebaseEvent(
                        this.screen,
                        "photos_mirror"
                    )
                } else if (Build.VERSION.SDK_INT >= 34 && ActivityStarter.checkSelfPermission(
                        this.screen,
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) == 0
                ) {
                    // Handle case for user-selected visual media
                    val connectivityManager =
                        screen.getSystemService("connectivity") as ConnectivityManager
                    // Reached on API 34 and later when the user granted access only to selected
                    // media and full image access is missing. This path uses ad code 12 to keep it
                    // apart from full access.
                    val network = connectivityManager.activeNetwork

                    if (network != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))) {
                            // Show interstitial ad
                            val interstitialAdManager = InterstitialAdManager.getInstance()
                            interstitialAdManager.showAd(
                                this.screen,
                                NavigationListener(this.screen, 12)
                            )
                            return
                        }
                    }
                    // No usable network, open PhotosActivity directly
                    screen.openActivity(
                        PhotosActivity::class.java
                    )
                    AppUtils.logFirebaseEvent(
                        this.screen,
                        "photos_mirror"
                    )
                } else if (ActivityStarter.checkSelfPermission(
                        this.screen,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) == 0
                ) {
                    // Handle case for reading external storage
                    val connectivityManager =
                        screen.getSystemService("connectivity") as ConnectivityManager
                    // READ_EXTERNAL_STORAGE is checked on every API level here. On API 33 and
                    // later this branch is reached only when both media checks above have failed.
                    // Its ad code is 13.
                    val network = connectivityManager.activeNetwork

                    if (network != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))) {
                            // Show interstitial ad
                            val interstitialAdManager = InterstitialAdManager.getInstance()
                            interstitialAdManager.showAd(
                                this.screen,
                                NavigationListener(this.screen, 13)
                            )
                            return
                        }
                    }
                    // No usable network, open PhotosActivity directly
                    screen.openActivity(
                        PhotosActivity::class.java
                    )
                    AppUtils.logFirebaseEvent(
                        this.screen,
                        "photos_mirror"
                    )
                } else {
                    // Request the permissions matching the Android version
                    if (Build.VERSION.SDK_INT >= 34) {
                        // On API 34 and later this asks for images, video and selected-media access
                        // together under request code 1001. The result arrives in the screen's
                        // onRequestPermissionsResult and is told apart by that code.
                        screen.requestPermissions(
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                            ),
                            1001
                        )
                    } else if (Build.VERSION.SDK_INT == 33) {
                        // API 33 asks only for images. It shares request code 1 with the pre-33
                        // storage request below, so a result handler cannot tell those two apart
                        // by code alone.
                        screen.requestPermissions(
                            arrayOf("android.permission.READ_MEDIA_IMAGES"),
                            1
                        )
                    } else {
                        // Below API 33 a single storage permission covers images. Code 1 marks
                        // this as the image request, as opposed to code 2 used by the video
                        // branch.
                        screen.requestPermissions(
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                            1
                        )
                    }
                }
            }

            // Mirrors branch 3 for videos, with READ_MEDIA_VIDEO in place of READ_MEDIA_IMAGES and
            // ad codes 14, 15 and 16.
            4 -> {
                // Handle video list button/icon click

                MainActivity.currentScreen =
                    "mirroring" // Set the current screen to "mirroring"
                // Unlike branch 3, currentScreen is set before the view is touched. A null view
                // throws only after the static value has changed.
                AlphaAnimation(1f, 0.6f)

                // Disable the view and re-enable it after 1 second
                v!!.isEnabled = false
                // The view is disabled at once rather than only from a posted runnable. A second
                // tap during the 1000 ms window does not reach this listener.
                v.postDelayed(ViewEnabler(v, 2), 1000L)

                // Permission handling based on Android version
                if (Build.VERSION.SDK_INT >= 33 && ActivityStarter.checkSelfPermission(
                        this.screen,
                        "android.permission.READ_MEDIA_VIDEO"
                    ) == 0
                ) {
                    // If on Android 13+ (API level 33+) and video permissions are granted
                    val connectivityManager =
                        screen.getSystemService("connectivity") as ConnectivityManager
                    // Same network probe as the other branches. Any failure of the probe falls
                    // through to opening VideosActivity without an ad.
                    val network = connectivityManager.activeNetwork

                    // Check if there is an active network connection
                    if (network != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities != null &&
                            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        ) {
                            // Show interstitial ad
                            val interstitialAdManager = InterstitialAdManager.getInstance()
                            interstitialAdManager.showAd(
                                this.screen,
                                NavigationListener(this.screen, 14)
                            )
                            return
                        }
                    }
                    // If no usable connection, directly navigate to the video list activity
                    screen.openActivity(
                        VideosActivity::class.java
                    )
                    AppUtils.logFirebaseEvent(
                        this.screen,
                        "videos_mirror"
                    )
                } else if (Build.VERSION.SDK_INT >= 34 && ActivityStarter.checkSelfPermission(
                        this.screen,
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) == 0
                ) {
                    // For Android 14+ (API level 34+) and user-selected media
                    val connectivityManager =
                        screen.getSystemService("connectivity") as ConnectivityManager
                    // Reached on API 34 and later when only user-selected media access is held.
                    // The branch still opens the full VideosActivity.
                    val network = connectivityManager.activeNetwork

                    // Handle internet connection and navigation
                    if (network != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities != null &&
                            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        ) {
                            val interstitialAdManager = InterstitialAdManager.getInstance()
                            interstitialAdManager.showAd(
                                this.screen,
                                NavigationListener(this.screen, 15)
                            )
                            return
                        }
                    }
                    screen.openActivity(
                        VideosActivity::class.java
                    )
                    AppUtils.logFirebaseEvent(
                        this.screen,
                        "videos_mirror"
                    )
                } else if (ActivityStarter.checkSelfPermission(
                        this.screen,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) == 0
                ) {
                    // External storage permission granted
                    val connectivityManager =
                        screen.getSystemService("connectivity") as ConnectivityManager
                    // When this legacy check also fails, permissions are requested instead: 1002
                    // on API 34 and later, and 2 on API 33 and below. These codes keep video
                    // requests apart from the image requests, which use 1001 and 1.
                    val network = connectivityManager.activeNetwork

                    // Handle internet connection and navigation
                    if (network != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities != null &&
                            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        ) {
                            val interstitialAdManager = InterstitialAdManager.getInstance()
                            interstitialAdManager.showAd(
                                this.screen,
                                NavigationListener(this.screen, 16)
                            )
                            return
                        }
                    }
                    screen.openActivity(
                        VideosActivity::class.java
                    )
                    // As in the other branches, this log runs only on the direct path, because
                    // every ad path returns before reaching it.
                    AppUtils.logFirebaseEvent(
                        this.screen,
                        "videos_mirror"
                    )
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // Request permissions for media access on Android 14 and later
                    screen.requestPermissions(
                        arrayOf(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                        ),
                        1002
                    )
                } else if (Build.VERSION.SDK_INT == 33) {
                    // Request permissions for video access on Android 13
                    screen.requestPermissions(
                        arrayOf("android.permission.READ_MEDIA_VIDEO"),
                        2
                    )
                } else {
                    // Request external storage permissions for other Android versions
                    screen.requestPermissions(
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                        2
                    )
                }
            }

            // Audio follows a different split: one check for API 33 and later, and one for older
            // versions, with no user-selected-media case.
            5 -> {
                // Set before the view is dereferenced, as in branch 4. The static value changes
                // even if the view is null and the next line throws.
                MainActivity.currentScreen =
                    "mirroring" // Set the current screen to "mirroring"
                AlphaAnimation(1f, 0.6f)

                // Disable the view and re-enable it after 1 second
                v!!.isEnabled = false
                // The re-enabling runnable is the same ViewEnabler used in branch 4, posted with a
                // 1000 ms delay on the view's own queue.
                v.postDelayed(ViewEnabler(v, 2), 1000L)

                // Check if the app is running on Android 13 (API Level 33) or higher
                if (Build.VERSION.SDK_INT >= 33) {
                    // If the app has permission to read audio files
                    if (ActivityStarter.checkSelfPermission(
                            this.screen,
                            "android.permission.READ_MEDIA_AUDIO"
                        ) == 0
                    ) {
                        // Get the system's connectivity manager to check network availability
                        val connectivityManager =
                            screen.getSystemService("connectivity") as ConnectivityManager
                        // Reached only when READ_MEDIA_AUDIO is granted. When it is missing, the
                        // request is made through ActivityCompat with the screen's
                        // audioPermissionRequestCode, not a literal code.
                        val network = connectivityManager.activeNetwork

                        // Check if an active network is present
                        if (network != null) {
                            val networkCapabilities =
                                connectivityManager.getNetworkCapabilities(network)
                            if (networkCapabilities != null && (
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        )
                            ) {
                                // Show an interstitial ad
                                val interstitialAdManager = InterstitialAdManager.getInstance()
                                // Ad code 9 marks audio on API 33 and later; the pre-33 path below
                                // uses 10.
                                interstitialAdManager.showAd(
                                    this.screen,
                                    NavigationListener(this.screen, 9)
                                )
                                return
                            }
                        }
                        // No usable network, open AudiosActivity directly
                        screen.openActivity(
                            AudiosActivity::class.java
                        )
                        // Logged only on the direct path, after AudiosActivity is opened.
                        AppUtils.logFirebaseEvent(
                            this.screen,
                            "audios_mirror"
                        )
                    } else {
                        // Request permissions to read audio media files
                        ActivityCompat.requestPermissions(
                            this.screen,
                            arrayOf("android.permission.READ_MEDIA_AUDIO"),
                            this.screen.audioPermissionRequestCode
                        )
                    }
                } else {
                    // If the app is running on a version lower than Android 13 (API Level 33)

                    // Check if the app has permission to write to external storage
                    if (ActivityStarter.checkSelfPermission(
                            this.screen,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) == 0
                    ) {
                        // Get the system's connectivity manager to check network availability
                        val connectivityManager =
                            screen.getSystemService("connectivity") as ConnectivityManager
                        // Below API 33 the gate is WRITE_EXTERNAL_STORAGE rather than a read
                        // permission. When that permission is missing,
                        // BodyTransfer.requestStoragePermission is called with a
                        // CallbackDispatcher carrying 9, instead of a direct requestPermissions
                        // call.
                        val network = connectivityManager.activeNetwork

                        // Check if an active network is present
                        if (network != null) {
                            val networkCapabilities =
                                connectivityManager.getNetworkCapabilities(network)
                            if (networkCapabilities != null && (
                                        networkCapabilities.hasTransport(
                                            NetworkCapabilities.TRANSPORT_WIFI
                                        ) ||
                                                networkCapabilities.hasTransport(
                                                    NetworkCapabilities.TRANSPORT_CELLULAR
                                                )
                                        )
                            ) {
                                // Show an interstitial ad
                                val interstitialAdManager = InterstitialAdManager.getInstance()
                                interstitialAdManager.showAd(
                                    this.screen,
                                    NavigationListener(this.screen, 10)
                                )
                                // Returning here skips both the direct activity launch and the
                                // "audios_mirror" log.
                                return
                            }
                        }
                        // No usable network, open AudiosActivity directly
                        screen.openActivity(
                            AudiosActivity::class.java
                        )
                        AppUtils.logFirebaseEvent(
                            this.screen,
                            "audios_mirror"
                        )
                    } else {
                        // Write permission not granted yet
                        BodyTransfer.requestStoragePermission(
                            this.screen,
                            CallbackDispatcher(screen, 9)
                        )
                    }
                }
            }

            // Browser entry. It needs no permission: only the network probe decides between the ad
            // path and opening BrowserActivity.
            6 -> {
                AlphaAnimation(1f, 0.6f)

                // A null view throws here before the event is logged.
                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000)
                AppUtils.logFirebaseEvent(
                    screen,
                    "browser_mirror"
                )
                val connectivityManager =
                    screen.getSystemService("connectivity") as ConnectivityManager
                val network = connectivityManager.activeNetwork

                if (network != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))) {
                        val interstitialAdManager = InterstitialAdManager.getInstance()
                        // Code 7 identifies the browser destination to NavigationListener.
                        interstitialAdManager.showAd(screen, NavigationListener(screen, 7))
                        return
                    }
                }
                // Reached when there is no active network, no capabilities, or neither Wi-Fi nor
                // cellular transport.
                screen.openActivity(
                    BrowserActivity::class.java
                )
            }

            // Games entry, the same shape as the browser branch with its own log event and ad
            // code.
            7 -> {
                AlphaAnimation(1f, 0.6f)

                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000)
                AppUtils.logFirebaseEvent(
                    screen,
                    "games_mirror"
                )
                val connectivityManager =
                    screen.getSystemService("connectivity") as ConnectivityManager
                val network = connectivityManager.activeNetwork

                if (network != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))) {
                        val interstitialAdManager = InterstitialAdManager.getInstance()
                        // Code 8 identifies the games destination. It is not the same number as
                        // this branch's navigationId.
                        interstitialAdManager.showAd(screen, NavigationListener(screen, 8))
                        return
                    }
                }
                // Unlike most branches, this one builds an explicit Intent and calls startActivity
                // directly rather than going through openActivity.
                val intent = Intent(screen, AllGamesList::class.java)
                screen.startActivity(intent)
            }

            // Apps entry. It pairs navigationId 8 with ad code 6, so branch numbers and ad codes
            // cannot be swapped for one another.
            8 -> {
                AlphaAnimation(1f, 0.6f)

                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000)
                AppUtils.logFirebaseEvent(
                    screen,
                    "apps_mirror"
                )
                val connectivityManager =
                    screen.getSystemService("connectivity") as ConnectivityManager
                val network = connectivityManager.activeNetwork

                if (network != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))) {
                        val interstitialAdManager = InterstitialAdManager.getInstance()
                        // Code 6 identifies the apps-list destination to NavigationListener.
                        interstitialAdManager.showAd(screen, NavigationListener(screen, 6))
                        return
                    }
                }
                // The direct path again uses an explicit Intent with startActivity, matching
                // branch 7.
                val intent = Intent(screen, AppsListActivity::class.java)
                screen.startActivity(intent)
            }

            // Requests all three media permissions at once with code 1005. It skips the API level
            // check, the existing-grant check and the view handling used by the other branches.
            9 -> {
                // Because code 1005 differs from 1001 and 1002, the screen's result handler can
                // treat this request separately from the image and video buttons.
                screen.requestPermissions(
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ), 1005
                )
            }

            // Hides the screen's binding view if it is showing, then navigates to the main screen.
            10 -> {
                // The safe calls make this a no-op when binding or its view is null. The
                // visibility is changed only from VISIBLE, so INVISIBLE stays as it is.
                if (screen.binding?.view?.visibility == View.VISIBLE) {
                    screen.binding?.view?.visibility = View.GONE
                }

                // Runs whether or not the view was hidden, so navigation never depends on the
                // binding being present.
                NavigationHelper.openMainScreen(screen)
            }

            else -> {
                // The fallback for every navigationId not matched above. It hides the binding view
                // the same way branch 10 does, but without navigating.
                if (screen.binding?.view?.visibility == View.VISIBLE) {
                    screen.binding?.view?.visibility = View.GONE
                }

                // Assigns an animation loaded by hard-coded resource id. loadAnimation runs even
                // when binding or its view is null; only the assignment is skipped then.
                screen.binding?.view?.animation = AnimationUtils.loadAnimation(
                    screen, 2130771980
                )
            }
        }
    }
}
