/*
 * Sets up the browser screen. It inflates the binding and shows or hides the banner and ad layouts
 * based on connectivity and the two purchase flags. Each toolbar button gets a listener built from
 * this activity and its own index. Two LiveData holders are observed with this activity as
 * lifecycle owner, and a callback is stored in AppEventHolder. openInternetDialog builds a fresh
 * full-screen no-internet dialog on each call and dismisses any earlier one that is still showing.
 */
package com.pelvalix.mirroring.cast.tv.browser

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdStateHolder
import app.ads.BannerHost
// The two listener names are swapped here: the toolbar takes the shortcut listener (activity, index)
// and the WhatsApp shortcut the merged ViewClickListener (kind, activity, url).
import app.listeners.ViewClickListener as ShortcutClickListener
import app.callbacks2.ActivityCallback
import app.callbacks2.FunctionObserver
import app.callbacks2.PurchaseObserver
import app.callbacks3.CallbackDispatcher
import app.dialog.BaseActivity
import app.events.AppEventHolder
import app.browser.shortcut.ShortcutClickListener as ViewClickListener
import app.prefs.IntervalClickListener
import app.prefs.PremiumPrefs
import app.prefs.AppUtils.isConnected
import app.prefs.AppUtils.retryCount
import app.prefs.AppUtils.wrapContextWithLanguage
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.ui.binding.ActivityBrowserBinding
import app.util.SwitchedLambda
import com.pelvalix.mirroring.cast.tv.R
import java.util.Locale

class BrowserActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBrowserBinding
    /**
     * Only used as a non-null gate; the purchase checks themselves call static methods on
     * PremiumPrefs.
     */
    var appState: PremiumPrefs? = null

    /**
     * Kept so a later openInternetDialog call can dismiss the dialog it replaces.
     */
    var internetDialog: Dialog? = null



    var pendingUrl: String = ""

    override fun attachBaseContext(newBase: Context?) {
        // The incoming context is wrapped before super so resources resolve through the wrapped
        // context; a null context passes through as null.
        super.attachBaseContext(newBase?.let { wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appState = PremiumPrefs.getInstance(this)

        // The banner is attached only when connected, the instance exists and neither purchase
        // flag is set; otherwise both banner views go GONE so they take no space.
        if (isConnected(this) && appState != null && !PremiumPrefs.isAppPurchased() && appState != null && !PremiumPrefs.isAppPurchasedForever()) {
            BannerHost(this@BrowserActivity).attachBanner(binding.viewBanner, binding.textTitle)
        } else {
            binding.viewBanner.visibility = View.GONE
            binding.containerBanner.visibility = View.GONE
        }

        // Bound to this activity's lifecycle, so the observer stops receiving updates once it is
        // destroyed.
        AdStateHolder.adLiveData.observe(this, FunctionObserver(4, CallbackDispatcher(this, 12)))

        // Either purchase flag hides all three ad layouts; with neither set they keep their
        // inflated visibility.
        if (appState != null && PremiumPrefs.isAppPurchased()) {
            binding.layoutAds.visibility = View.GONE
            binding.layoutBottomAds.visibility = View.GONE
            binding.layoutTabsAds.visibility = View.GONE
        } else if (appState != null && PremiumPrefs.isAppPurchasedForever()) {
            binding.layoutAds.visibility = View.GONE
            binding.layoutBottomAds.visibility = View.GONE
            binding.layoutTabsAds.visibility = View.GONE
        }


        binding.titleText.isSelected = true


        // The default locale's language code, such as en, is appended to the fixed prefix, so the
        // shortcut URL follows the device language.
        val url = "https://web.whatsapp.com/\ud83c\udf10/" + Locale.getDefault().language

        // Each toolbar button passes a distinct index, 0 to 11 here, with 12 and 13 used in
        // openInternetDialog.
        binding.btnHome.setOnClickListener(ViewClickListener(this, 0))
        binding.btnCast.setOnClickListener(ViewClickListener(this, 1))
        binding.btnSearch.setOnClickListener(ViewClickListener(this, 2))
        binding.btnForward.setOnClickListener(ViewClickListener(this, 3))
        binding.btnWhatsApp.setOnClickListener(ShortcutClickListener(5, this, url))
        binding.btnFacebook.setOnClickListener(ViewClickListener(this, 4))
        binding.btnInstagram.setOnClickListener(ViewClickListener(this, 5))
        binding.btnTabs.setOnClickListener(ViewClickListener(this, 6))
        binding.btnRefresh.setOnClickListener(ViewClickListener(this, 7))
        // A new SwitchedLambda with index 9 is built on every click that IntervalClickListener
        // passes through with its 1000 ms interval.
        binding.btnBack.setOnClickListener (
            IntervalClickListener(1000L) { SwitchedLambda(this, 9).invoke() }
        )
        binding.btnNewTab.setOnClickListener(ViewClickListener(this, 8))
        // Overwrites any listener set before, so the most recently created BrowserActivity is the
        // one stored.
        AppEventHolder.listener = ActivityCallback(this, 2)

        ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 5))


        binding.btnMore.setOnClickListener(ViewClickListener(this, 9))
        binding.btnMenu.setOnClickListener(ViewClickListener(this, 10))
        binding.btnShare.setOnClickListener(ViewClickListener(this, 11))

        binding.tabTitleLeft.isSelected = true
        binding.tabTitleRight.isSelected = true

        // Show the offer dialog once the counter reaches the configured count, then reset it
        if (appState != null && retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            // The check is equality, so the counter must climb back to the configured count
            // exactly; with a count of 3, a retryCount of 3 shows the dialog and drops to 0.
            retryCount = 0
        }

    }

    companion object {
        const val REQUEST_CODE = 0
    }

    fun openInternetDialog() {
        // Dismissing first keeps an older dialog from staying on screen after the field is
        // reassigned.
        if (internetDialog != null && internetDialog!!.isShowing)
            internetDialog?.dismiss()
        internetDialog = Dialog(this)
        try {
            // The window may be null, and any exception is swallowed so styling problems don't
            // stop the dialog from showing.
            val window = internetDialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (_: Exception) {
        }
        // Must come before setContentView, or Android throws an AndroidRuntimeException.
        internetDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog?.setContentView(R.layout.dialog_no_internet)
        try {
            // Called after setContentView so the dialog fills the whole screen rather than
            // wrapping its content.
            internetDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        } catch (_: Exception) {
        }

        val btnTryAgain = internetDialog?.findViewById<TextView>(R.id.tvTryAgain)
        val btnCloseApp = internetDialog?.findViewById<ImageView>(R.id.ivClose)

        btnCloseApp?.setOnClickListener(ViewClickListener(this, 12))
        btnTryAgain?.setOnClickListener(ViewClickListener(this, 13))
        // Back and outside touches are ignored, leaving the close and try-again buttons as the
        // only way out.
        internetDialog?.setCancelable(false)
        internetDialog?.setCanceledOnTouchOutside(false)
        internetDialog?.show()
    }

}
