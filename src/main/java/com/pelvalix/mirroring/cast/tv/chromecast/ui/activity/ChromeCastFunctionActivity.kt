/*
 * Runs the cast screen: it wires the cast, mirror, settings and rate buttons to one shared
 * listener class, shows a banner to connected users who have not bought the app, and observes ad
 * and connection state for as long as the activity lives. When a permission grant arrives, it
 * launches the system screen-capture consent; an approved result is stored in static fields on
 * AppService, and then startAction runs. onResume rereads the stored "IsProjectionPermission" flag
 * into isProjectionReady, so the flag tracks preference changes each time the screen returns.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.ui.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.ads.AdStateHolder
import app.ads.BannerHost
import app.callbacks2.DialogDismissListener
import app.callbacks2.FunctionObserver
import app.callbacks2.PurchaseObserver
import app.casting.ui.CastLaunchAction
import app.dialog.BaseActivity
import app.casting.ui.DialogActionClickListener
import app.casting.ui.FunctionButtonClickListener
import app.casting.ui.NoOpSubscriptionCallback
import app.casting.ui.NotificationPermissionCallback
import com.applovin.impl.D0_2
import com.pelvalix.mirroring.cast.tv.chromecast.R
import app.ui.binding.ActivityCastBinding
import app.events.AppEventHolder
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import com.pelvalix.mirroring.cast.tv.chromecast.service.AppService

class ChromeCastFunctionActivity : BaseActivity() {
    // ViewBinding
    val binding by lazy { ActivityCastBinding.inflate(layoutInflater) }

    // State management
    var isProjectionReady = false

    /**
     * Null until onCreate assigns it; premiumPrefs and pendingAd both read this same field rather
     * than holding their own copies.
     */
    var settings: PremiumPrefs? = null
    val premiumPrefs: PremiumPrefs? get() = settings
    val pendingAd: PremiumPrefs? get() = settings
    /**
     * Runs only after an approved capture result has been stored in AppService; if it is null, the
     * consent is still stored but nothing follows.
     */
    var startAction: (() -> Any?)? = null
    /**
     * onActivityResult ignores any result whose request code differs from this value.
     */
    val screenCaptureRequestCode = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        settings = PremiumPrefs.getInstance(this)

        // The integer argument (0 to 3 across the four buttons) tells the shared listener class
        // which button was pressed.
        binding.castButton.setOnClickListener(FunctionButtonClickListener(this, 0))

        binding.mirrorButton.setOnClickListener(FunctionButtonClickListener(this, 1))
        
        // Replaces the global listener every time this activity is created.
        AppEventHolder.listener = NoOpSubscriptionCallback

        // Banner only for connected users without a purchase
        if (AppUtils.isConnected(this) && settings != null && !PremiumPrefs.isAppPurchased() && settings != null && !PremiumPrefs.isAppPurchasedForever()) {
            // Runs only when the device is connected and neither purchase check is true; otherwise
            // both ad views are hidden so they take no space.
            BannerHost(this).showBanner(binding.adContainer, binding.adView)
        } else {
            binding.adContainer.visibility = View.GONE
            binding.adPlaceholder.visibility = View.GONE
        }

        // Register permission request launcher
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPermissionCallback(this)
        )

        // Tied to this activity's lifecycle, so updates stop once it is destroyed.
        AdStateHolder.adLiveData.observe(this, FunctionObserver(7, CastLaunchAction(this, 0)))
        
        binding.settingsButton.setOnClickListener(FunctionButtonClickListener(this, 2))

        binding.rateButton.setOnClickListener(FunctionButtonClickListener(this, 3))

        // Subscription Status Observer
        ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 9))
        // Shows the offer only when the two counts are equal, e.g. both 3; a mismatch skips it.
        if (settings != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(
                this,
                10,
                false,
                false
            )
            // Resetting the counter means a later offer needs retryCount to climb back up to the
            // dialog count.
            AppUtils.retryCount = 0
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // Only the first grant result is checked; an empty array, as from a cancelled request,
            // falls through to the next branch.
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                val projectionManager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                try {
                    // The request code must match screenCaptureRequestCode so onActivityResult
                    // accepts the result.
                    startActivityForResult(projectionManager.createScreenCaptureIntent(), screenCaptureRequestCode)
                } catch (e: ActivityNotFoundException) {
                    // Projection not supported
                }
            }
            // Permission not granted and no rationale to show
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS) -> {
                // This branch runs when no rationale should be shown, which Android also reports
                // after a permanent denial, so the dialog offers a route to settings.
                val dialogBuilder = AlertDialog.Builder(this)
                val rootView = findViewById<ViewGroup>(android.R.id.content)
                val dialogView = LayoutInflater.from(this).inflate(R.layout.permission_screen, rootView, false)
                dialogBuilder.setView(dialogView)
                val alertDialog = dialogBuilder.create()
                
                // Set transparent background
                alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                alertDialog.show()
                
                // Find buttons
                val btnDsb = dialogView.findViewById<View>(R.id.btnDsb) as Button
                val btnSetting = dialogView.findViewById<View>(R.id.btnSetting) as Button
                
                // Set click listeners
                btnDsb.setOnClickListener(DialogActionClickListener(this, alertDialog))
                // The settings button gets a dismiss listener, index 3, while the other button
                // gets the activity-aware listener.
                btnSetting.setOnClickListener(DialogDismissListener(alertDialog, 3))
                
                alertDialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both a cancelled consent and another request code return before any state changes.
        if (requestCode != screenCaptureRequestCode || resultCode != RESULT_OK) return
        if (settings != null) {
            D0_2.u(PremiumPrefs.prefs, "IsProjectionPermission", true)
        }
        // The consent the service captures the screen with.
        AppService.projectionResultCode = resultCode
        // Stored as received, so it may be null; the service reads both static fields when it
        // captures.
        AppService.projectionData = data
        startAction?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // False whenever settings is null or the key was never written.
        isProjectionReady = (if (settings != null) {
            PremiumPrefs.prefs.getBoolean("IsProjectionPermission", false)
        } else {
            false
        }) == true
    }

    companion object {
        /**
         * A compile-time constant, readable without an instance of the activity.
         */
        const val defaultValue = 0
    }
}
