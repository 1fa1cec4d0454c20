/*
 * Shows the browser start screen. Its buttons, URL field and menu all pass their events to shared
 * listener objects, and each listener holds this activity and an integer code. launchWebsite leads
 * to the casting page: it packs a URL and a title into an Intent for LoadWebsiteForCasting.
 * onCreate also watches the shared connection status through a PurchaseObserver, attaches a banner
 * only when online, and may show the offer dialog when a shared retry counter matches a stored
 * threshold.
 */
package com.pelvalix.mirroring.cast.tv.webbrowsercast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import databinding.CustomBrowserBinding
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.callbacks2.PurchaseObserver
import app.webbrowser.listeners.SearchEditorActionListener
import app.webbrowser.listeners.ShortcutClickListener
import app.ads.BannerHost

class CustomBrowserActivity : BaseActivity() {

    /**
     * Filled in onCreate from PremiumPrefs.getInstance. It is only tested for null before the
     * offer-dialog check, and purchase state is read through PremiumPrefs' static calls.
     */
    var sessionManager: PremiumPrefs? = null

    /**
     * Wraps the incoming context with the app's language setting before the activity uses it; a
     * null context is passed to super unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate; every listener below reads its views from this same binding.
     */
    val binding by lazy { CustomBrowserBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sessionManager = PremiumPrefs.getInstance(this)

        // Each control gets its own ShortcutClickListener holding this activity and a distinct
        // integer code, so what a tap does is decided by the listener, not by this class.
        binding.backButton.setOnClickListener(ShortcutClickListener(this, 0))
        binding.forwardButton.setOnClickListener(ShortcutClickListener(this, 5))
        binding.refreshButton.setOnClickListener(ShortcutClickListener(this, 6))
        binding.shareButton.setOnClickListener(ShortcutClickListener(this, 7))
        binding.downloadButton.setOnClickListener(ShortcutClickListener(this, 8))
        binding.tabsButton.setOnClickListener(ShortcutClickListener(this, 9))
        binding.historyButton.setOnClickListener(ShortcutClickListener(this, 10))
        binding.settingsButton.setOnClickListener(ShortcutClickListener(this, 11))
        binding.zoomInButton.setOnClickListener(ShortcutClickListener(this, 12))
        binding.zoomOutButton.setOnClickListener(ShortcutClickListener(this, 13))
        binding.homeButton.setOnClickListener(ShortcutClickListener(this, 1))
        binding.castButton.setOnClickListener(ShortcutClickListener(this, 2))
        binding.bookmarkButton.setOnClickListener(ShortcutClickListener(this, 3))


        binding.urlEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.menuButton.setOnClickListener(ShortcutClickListener(this, 4))

        ConnectionStatusHolder.status.observe(
            this, PurchaseObserver(this, 22)
        )

        // The banner is attached only when AppUtils reports a connection; offline, the container
        // is set to GONE so it takes no space in the layout.
        if (AppUtils.isConnected(this@CustomBrowserActivity)) {
            BannerHost(this@CustomBrowserActivity).attach(binding.bannerContainer, true)
        } else {
            binding.bannerContainer.visibility = View.GONE
        }


        binding.clearButton.setOnClickListener(ShortcutClickListener(this, 14))
        binding.closeButton.setOnClickListener(ShortcutClickListener(this, 15))

        // A TextView must be selected for marquee scrolling to run, so if the layout uses marquee
        // ellipsizing, long titles and URLs scroll instead of staying cut off.
        binding.titleText.isSelected = true
        binding.urlText.isSelected = true


        if (sessionManager != null) {
            // The offer dialog appears only when the shared retry counter equals the stored
            // threshold, and the counter is then reset to 0; for example, counter 3 and threshold
            // 3 shows it once and counting restarts from 0.
            if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
                MainOfferDialog(this).showMainOfferDialog(this@CustomBrowserActivity, 10,
                    false,
                    false
                )
                AppUtils.retryCount = 0
            }
        }
    }

    /**
     * The extra keys browser_url and browser_title must match the keys LoadWebsiteForCasting reads
     * in its onCreate, or that page gets null for both.
     */
    fun launchWebsite(websiteUrl: String, websiteTitle: String) {
        val intent = Intent(this@CustomBrowserActivity, LoadWebsiteForCasting::class.java)
        intent.putExtra("browser_url", websiteUrl)
        intent.putExtra("browser_title", websiteTitle)
        startActivity(intent)
    }

    companion object {
        private const val DEFAULT_INT = 0
    }

}
