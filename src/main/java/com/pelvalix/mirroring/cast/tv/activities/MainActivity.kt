/*
 * Runs the home screen. It has a lazily inflated MainLayoutBinding, a navigation drawer, an exit
 * popup raised on back press, and permission results that route to the photo, video and audio
 * screens. onCreate first reads purchase state through PremiumPrefs and, depending on the
 * from_intro extra, shows an offer dialog or the premium screen. It then decides twice which pro
 * button, pro card, banner and ad views are visible, and attaches click listeners. It also
 * observes AdStateHolder and ConnectionStatusHolder LiveData. A granted permission with Wi-Fi or
 * cellular shows an interstitial first; without such a network the target screen opens directly,
 * and a denied permission raises a custom dialog.
 */
package com.pelvalix.mirroring.cast.tv.activities

import app.ads.AdStateHolder
import app.ads.BannerAdManager
import app.ads.BannerHost
import app.ads.InterstitialAdManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog.BaseActivity
import app.ui.binding.MainLayoutBinding
import app.callbacks2.ActivityCallback
import app.callbacks2.BindingInflater
import app.callbacks2.DialogDismissListener
import app.callbacks2.FunctionObserver
import app.callbacks2.MainClickListener
import app.callbacks2.MainMenuListener
import app.callbacks2.MainObserver
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import app.events.AppEventHolder
import app.callbacks3.CallbackDispatcher
import app.listeners.ViewClickListener
import app.navigation.NavigationHelper
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.prefs.ThrottledClickListener
import java.util.Stack

class MainActivity : BaseActivity() {

    /**
     * The binding is created on first access, and onCreate's setContentView(binding.root) is the
     * first access. The getter casts the lazy value to MainLayoutBinding each time.
     */
    val bindingLazy = lazy(BindingInflater(this, 0))
    val binding: MainLayoutBinding
        get() = bindingLazy.value as MainLayoutBinding

    /**
     * Null until onCreate assigns it. Every premium and ad check tests it for non-null first, so
     * while it is null the purchased branches are skipped and the ad branches fall to their else
     * paths.
     */
    var subscription: PremiumPrefs? = null
    /**
     * Reassigned from the layout each time the exit popup is shown.
     */
    var adContainer: FrameLayout? = null
    /**
     * Keeps the most recent no-internet dialog, so the next call to openNoInternetDialog can
     * dismiss it if it is still showing.
     */
    var noInternetDialog: Dialog? = null




    companion object {
        /**
         * Companion state shared by every instance of this activity, starting at "main".
         */
        var currentScreen: String = "main"
        const val defaultValue = 0
    }

    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { AppUtils.wrapContextWithLanguage(it) }
        super.attachBaseContext(context)
    }

    var dialogVisible = false
    /**
     * Back presses are consumed in a fixed order. With the drawer open, back only closes it. With
     * the exit popup visible, back hides it. Otherwise back shows the popup, so two presses from
     * the home screen open and then close the popup, and the activity is never finished here.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            if (binding.content.exitPopup.getVisibility() == View.VISIBLE) {
                binding.content.exitPopup.setVisibility(View.GONE)
            } else {
                AppUtils.logFirebaseEvent(this, "exit_popup")
                binding.content.exitPopup.setVisibility(View.VISIBLE)
                binding.content.exitPopup.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.middle_bottom_up
                    )
                )
                adContainer = findViewById(R.id.ad_container)
                val append = findViewById<TextView?>(R.id.loadingText)
                // The non-null assertion throws if the layout has no shimmerFrame view.
                val shimmel_frame = findViewById<View>(R.id.shimmerFrame)!!


                // The exit banner loads only when all of these hold: the device is online,
                // subscription is loaded, and neither purchase flag is set. Otherwise both the
                // container and the ad layout are hidden.
                if (AppUtils.isConnected(this) && subscription != null && !PremiumPrefs.isAppPurchased() && subscription != null && !PremiumPrefs.isAppPurchasedForever()) {
                    adContainer?.setVisibility(View.VISIBLE)
                    shimmel_frame.setVisibility(View.GONE)
                    val bannerHost= BannerHost(this@MainActivity)
                    bannerHost.loadAd(adContainer,append)
                } else {
                    adContainer?.setVisibility(View.GONE)
                    binding.content.adLayout?.setVisibility(View.GONE)
                }
                // The three popup listeners are attached again each time the popup is shown,
                // replacing the earlier instances.
                binding.content.exitConfirmButton.setOnClickListener(
                    MainClickListener(this,0)
                )
                binding.content.exitCancelButton.setOnClickListener(
                    MainClickListener(this,1)
                )
                binding.content.exitPopup.setOnClickListener(
                    MainClickListener(this,2)
                )
            }
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to binding, so the layout is inflated here; every later binding
        // reference in onCreate relies on it.
        setContentView(binding.root)
        AppUtils.logFirebaseEvent(this, "home_page")
        subscription = PremiumPrefs.getInstance(this)
        val intent = getIntent()
        if (intent != null) {
            // Arriving from the intro, a purchased user has the banner hidden, and an unpurchased
            // one sees the offer dialog unless isModifiedPremium is set. Arriving any other way,
            // an unpurchased user is sent to the premium screen using the stored firstPro value,
            // which defaults to 1.
            if (intent.getBooleanExtra("from_intro", false)) {
                if (subscription != null && PremiumPrefs.isAppPurchased() || subscription != null && PremiumPrefs.isAppPurchasedForever()) {
                    binding.content.bannerContainer.setVisibility(View.GONE)
                } else {
                    if (subscription != null && !PremiumPrefs.isModifiedPremium()) {
                        MainOfferDialog(this).showMainOfferDialog(
                            this, 10, false, false
                        )
                    }
                }
            } else {
                if (subscription != null && !PremiumPrefs.isAppPurchased() && subscription != null && !PremiumPrefs.isAppPurchasedForever()) {
                    if (subscription != null) {
                        NavigationHelper.openPremium(
                            this,
                            PremiumPrefs.prefs.getInt("firstPro", 1), true, false
                        )
                    }
                }
            }
        }

        // Hides the pro button early; the two visibility passes below decide it again.
        if (subscription != null && PremiumPrefs.isAppPurchased() || subscription != null && PremiumPrefs.isAppPurchasedForever()) {
            binding.content.ivProBtn.setVisibility(View.GONE)
        }

        // Two observers are registered on the same ad LiveData, both bound to this activity's
        // lifecycle, so both stop receiving values when it is destroyed.
        AdStateHolder.adLiveData.observe(
            this,
            MainObserver(this,0)
        );
        val dispatcher = CallbackDispatcher(this, 8)
        AdStateHolder.adLiveData.observe(this, FunctionObserver(0, dispatcher))
        // First visibility pass. A lifetime purchase hides the pro button and card. A subscription
        // purchase hides the banner, ad layout and pro button. Otherwise the pro button is shown.
        if (subscription != null && PremiumPrefs.isAppPurchasedForever()) {
            binding.content.ivProBtn.setVisibility(View.GONE)
            binding.proCard.setVisibility(View.GONE)
        } else if (subscription != null && PremiumPrefs.isAppPurchased()) {
            binding.content.bannerContainer.setVisibility(View.GONE)
            binding.content.adLayout.setVisibility(View.GONE)
            binding.content.ivProBtn.setVisibility(View.GONE)
        } else {
            binding.content.ivProBtn.setVisibility(View.VISIBLE)
        }
        // The shake starts whatever the purchase state; the second pass below clears it for
        // purchased users.
        binding.content.ivProBtn.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.shake_animation
            )
        )


        binding.content.ivProBtn.setOnClickListener(
            ThrottledClickListener(BindingInflater(this, 1))
        )
        // Every click listener in this activity gets this activity plus an integer code, and the
        // codes used across the file (0 to 28) are all distinct.
        binding.content.castCard.setOnClickListener(
            MainClickListener(this,7)
        )

        binding.content.screenMirrorCard.setOnClickListener(
            MainClickListener(this,16)
        )

        binding.content.connectButton.setOnClickListener(
            MainClickListener(this,17)
        )

        binding.content.photosCard.setOnClickListener(
            MainClickListener(this,18)
        )
        binding.content.videosCard.setOnClickListener(
            MainClickListener(this,19)
        )
        binding.content.settingsButton.setOnClickListener(
            MainClickListener(this,20)
        )
        binding.content.audiosCard.setOnClickListener(
            MainClickListener(this,21)
        )
        binding.content.documentsCard.setOnClickListener(
            MainClickListener(this,22)
        )

        binding.navPrivacyPolicy.setOnClickListener(
            MainClickListener(this,23)
        )

        binding.content.menuButton.setOnClickListener(
            MainClickListener(this,24)
        )
        binding.navHome.setOnClickListener(
            MainClickListener(this,8)
        )
        binding.proCard.setOnClickListener(
            MainClickListener(this,9)
        )

        binding.navLanguage.setOnClickListener(
            MainClickListener(this,10)
        )
        binding.navHowToUse.setOnClickListener(
            MainClickListener(this,11)
        )

        binding.navRateUs.setOnClickListener(
            MainClickListener(this,12)
        )
        binding.navMoreApps.setOnClickListener(
            MainClickListener(this,13)
        )
        binding.navFeedback.setOnClickListener(
            MainClickListener(this,14)
        )

        binding.navShareApp.setSelected(true)

        binding.navShareApp.setOnClickListener(
            MainClickListener(this,15)
        )

        // Replaces the global listener with a callback that holds this activity; each new onCreate
        // overwrites it.
        AppEventHolder.listener=
            ActivityCallback(this, 0)


        // Falls back to a fixed version text when the package lookup throws NameNotFoundException.
        val versionName = try {
            val packageInfo =
                packageManager.getPackageInfo(packageName, 0)
            "App Version : " + packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "App Version :  1.5.3"
        }

        binding.versionText.setText(versionName)

        // Connection status is observed with MainObserver code 1, while the ad LiveData above uses
        // code 0.
        ConnectionStatusHolder.status.observe(this, MainObserver(this,1))

        binding.content.youtubeCard.setOnClickListener(
            MainClickListener(this, 25)
        )

        binding.content.tutorialCard.setOnClickListener(
            MainClickListener(this, 26)
        )

        // Views are marked selected; a TextView set to marquee ellipsizing scrolls only while
        // selected.
        binding.content.mirrorTitle.setSelected(true)
        binding.content.castTitle.setSelected(true)
        // Second visibility pass, which also sets the pro card text. A lifetime purchase hides
        // every pro and ad view. A subscription shows the card with the pro-version texts and
        // hides the ads. Free users see the card with the go-premium texts.
        if (subscription != null && PremiumPrefs.isAppPurchasedForever()) {
            binding.content.ivProBtn.clearAnimation()
            binding.content.ivProBtn.setVisibility(View.GONE)
            binding.content.bannerContainer.setVisibility(View.GONE)
            binding.content.adLayout.setVisibility(View.GONE)
            binding.proCard.setVisibility(View.GONE)
        } else if (subscription != null && PremiumPrefs.isAppPurchased()) {
            binding.content.ivProBtn.clearAnimation()
            binding.content.ivProBtn.setVisibility(View.GONE)
            binding.content.adLayout.setVisibility(View.GONE)
            binding.content.bannerContainer.setVisibility(View.GONE)
            binding.proTitle.setText(getString(R.string.pro_version))
            binding.proSubtitle.setText(getString(R.string.unlock_max_features_in_one_click))
            binding.proButtonText.setText(getString(R.string.unlock))
            binding.proCard.setVisibility(View.VISIBLE)
        } else {
            binding.content.ivProBtn.setVisibility(View.VISIBLE)
            binding.proTitle.setText(getString(R.string.pro_version_steem))
            binding.proSubtitle.setText(getString(R.string.go_premium_to_go_ad_free))
            binding.proButtonText.setText(getString(R.string.unlock))
            binding.proCard.setVisibility(View.VISIBLE)
        }

        // These are the same conditions as the exit-popup banner: online, subscription loaded, and
        // no purchase of either kind.
        if (AppUtils.isConnected(this) && subscription != null && !PremiumPrefs.isAppPurchased() && subscription != null && !PremiumPrefs.isAppPurchasedForever()) {
            BannerAdManager(this).loadBanner(binding.content.bannerContainer)
        } else {
            binding.content.bannerContainer.setVisibility(View.GONE)
        }

        binding.content.browserCard.setOnClickListener(
            MainClickListener(this, 3)
        )
        binding.content.gamesCard.setOnClickListener(
            MainClickListener(this, 4)
        )
        binding.content.webCastCard.setOnClickListener(
            MainClickListener(this, 5)
        )

        binding.content.iptvCard.setOnClickListener(
            MainClickListener(this, 6)
        )
    }

    /**
     * These request codes must match the ones used when the permissions are requested; any other
     * code falls through every branch below and does nothing.
     */
    val photoPermissionRequest: Int = 101
    val videoPermissionRequest: Int = 102
    val audioPermissionRequest: Int = 103
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == photoPermissionRequest) {
            // An empty grantResults, as when the request is interrupted, is treated as a denial
            // and raises the permission dialog.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.logFirebaseEvent(this, "main_screen_view_photo_btn")

                val connectivityManager: ConnectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo: Network? = connectivityManager.getActiveNetwork()
                val activeNetwork: NetworkCapabilities? = networkInfo?.let { connectivityManager.getNetworkCapabilities(it) }
                // Only Wi-Fi or cellular transports count as connected. For example, an active
                // network with neither transport goes to the else branch, which opens
                // PhotosActivity with no ad.
                val isConnected = null != networkInfo && activeNetwork != null && (activeNetwork.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                if (isConnected) {

                    // The interstitial is shown with MainMenuListener code 0 for photos; the video
                    // and audio branches below use codes 1 and 2.
                    InterstitialAdManager.getInstance().showAd(this,
                        MainMenuListener(this,0))
                } else {
                    openActivity(PhotosActivity::class.java)
                }
            } else {
                showPermissionDialog()
            }
        } else if (requestCode == videoPermissionRequest) {
            // This branch follows the same steps as the photo branch, and ends at VideosActivity
            // when no Wi-Fi or cellular network is found.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.logFirebaseEvent(this, "main_screen_view_photo_btn")
                val connectivityManager: ConnectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo: Network? =
                    connectivityManager.getActiveNetwork()
                val activeNetwork: NetworkCapabilities? =
                    networkInfo?.let { connectivityManager.getNetworkCapabilities(it) }
                val isConnected = null != networkInfo && activeNetwork != null && (activeNetwork.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                if (isConnected) {
                    InterstitialAdManager.getInstance().showAd(this,
                        MainMenuListener(this,1))
                } else {
                    openActivity(VideosActivity::class.java)
                }
            } else {
                showPermissionDialog()
            }
        } else if (requestCode == audioPermissionRequest) {
            // This branch follows the same steps as the photo branch, and ends at AudiosActivity
            // when no Wi-Fi or cellular network is found.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.logFirebaseEvent(this, "main_screen_view_photo_btn")

                val connectivityManager: ConnectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo: Network? =
                    connectivityManager.getActiveNetwork()
                val activeNetwork: NetworkCapabilities? =
                    networkInfo?.let { connectivityManager.getNetworkCapabilities(it) }
                val isConnected = null != networkInfo && activeNetwork != null && (activeNetwork.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                if (isConnected) {
                    InterstitialAdManager.getInstance().showAd(this,
                        MainMenuListener(this,2))
                } else {
                    openActivity(AudiosActivity::class.java)
                }
            } else {
                showPermissionDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * A dialog that is still showing is dismissed before the field is replaced, so two no-internet
     * dialogs never stack.
     */
    fun openNoInternetDialog() {
        if (noInternetDialog != null && noInternetDialog!!.isShowing) {
            noInternetDialog!!.dismiss()
        }
        this.noInternetDialog = Dialog(this)
        try {
            // ColorDrawable(0) gives the window a transparent background. If the window is null,
            // the assertion throws, the exception is caught, and the step is skipped.
            noInternetDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        } catch (e: Exception) {
        }
        noInternetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        noInternetDialog!!.setContentView(R.layout.no_internet_dialog)
        try {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            noInternetDialog!!.getWindow()!!.setLayout(-1, -1)
        } catch (e: Exception) {
        }

        val tvWifiSetting = noInternetDialog!!.findViewById<TextView>(R.id.WifiSetting)
        val imClose = noInternetDialog!!.findViewById<ImageView>(R.id.imCancel)
        imClose?.setOnClickListener(MainClickListener(this, 27))
        tvWifiSetting?.setOnClickListener(MainClickListener(this, 28))
        // Back presses and outside touches cannot close the dialog, so only the close and Wi-Fi
        // setting listeners (codes 27 and 28) act on it.
        noInternetDialog!!.setCancelable(false)
        noInternetDialog!!.setCanceledOnTouchOutside(false)
        noInternetDialog!!.show()
    }

    /**
     * Opens the start drawer when it is closed and closes all drawers when it is open.
     */
    fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            binding.drawerLayout.openDrawer(Gravity.START)
        }
    }
    /**
     * Finds every app that handles a mailto ACTION_SENDTO intent and makes one copy of emailIntent
     * aimed at each of those packages. For example, with three mail apps, the first copy becomes
     * the chooser's target and the other two go into EXTRA_INITIAL_INTENTS. With none, the chooser
     * wraps emailIntent unchanged.
     */
    fun createEmailChooser(emailIntent: Intent): Intent {
        val customIntents = Stack<Intent?>()
        val testIntent = Intent(Intent.ACTION_SENDTO)
        val uri = Uri.fromParts("mailto", "", null)
        testIntent.setData(uri)
        val activitiesHandlingEmail: MutableList<ResolveInfo> =
            packageManager.queryIntentActivities(testIntent, 0)

        for (info in activitiesHandlingEmail) {
            val customIntent = Intent(emailIntent)
            customIntent.setPackage(info.activityInfo.packageName)
            customIntents.add(customIntent)
        }

        val chooserIntent: Intent?
        if (!customIntents.isEmpty()) {
            chooserIntent = Intent.createChooser(customIntents.removeAt(0), "Send via email")
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                customIntents.toTypedArray<Intent?>()
            )
        } else {
            chooserIntent = Intent.createChooser(emailIntent, "Send via email")
        }
        return chooserIntent
    }
    fun showPermissionDialog() {

        val builder = AlertDialog.Builder(this@MainActivity)
        // The content root is passed only so the inflated layout gets the right layout params;
        // attachToRoot is false, so the AlertDialog owns the view.
        val contentRoot: ViewGroup? =  findViewById(android.R.id.content)
        val customLayout = LayoutInflater.from(this@MainActivity)
            .inflate(R.layout.storage_dailog, contentRoot, false)
        builder.setView(customLayout)
        val dialog: AlertDialog = builder.create()
        dialog.getWindow()
            ?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        // The buttons are looked up after show(). The allow button gets ViewClickListener code 2
        // with the dialog, and the cancel button gets a listener holding the same dialog.
        val btnAllow = customLayout.findViewById<Button>(R.id.permit)
        val btnCancel: Button = customLayout.findViewById<Button>(R.id.cancel)
        btnAllow.setOnClickListener(ViewClickListener(2,this@MainActivity,dialog))
        btnCancel.setOnClickListener(DialogDismissListener(dialog, 0))
        dialog.show()
    }
    /**
     * Starts the given activity class with a plain explicit intent that carries no extras.
     */
    fun openActivity(clazz: Class<*>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }
}
