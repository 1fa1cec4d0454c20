/*
 * Loads one web page in a configured WebView so that video found on it can be cast to a TV.
 * onCreate reads the URL and title from the Intent, shows a full-screen loading dialog, sets up
 * the WebView with its chrome client, page client and JavaScript bridge, and then wires the
 * toolbar buttons to CastControlClickListener codes. videoUrl is a public field that this class
 * never sets. onActivityResult checks its extension, and for .mp4 or .m3u8, sendVideoToTV casts it
 * through the Koin-provided CastViewModel and opens MediaPlayerActivity. Back presses walk the
 * WebView history before leaving the page.
 */
package com.pelvalix.mirroring.cast.tv.webbrowsercast

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.widget.TextView
import android.widget.Toast
import org.koin.java.KoinJavaComponent
import app.ui.binding.BrowserBinding
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.util.StringUtils
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.callbacks2.PurchaseObserver
import app.webbrowser.listeners.CastControlClickListener
import browser.CastWebChromeClient
import app.webbrowser.listeners.CastWebViewClient
import app.webbrowser.listeners.VideoLinkBridge
import app.cast2.CastViewModel
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity

class LoadWebsiteForCasting : BaseActivity() {

    val binding by lazy { BrowserBinding.inflate(layoutInflater) }
    /**
     * Holds the dialog made by showLoadingDialog and is replaced on every call. This class never
     * dismisses it, so it closes either by the back key or through this public field.
     */
    var loadingDialog: Dialog? = null
    /**
     * Resolved from Koin only on the first read of player, under a lock. Browsing a page therefore
     * never fetches the CastViewModel; sendVideoToTV is the only reader here.
     */
    val playerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get<CastViewModel>(CastViewModel::class.java)
    }
    private val player get() = playerLazy.value

    var videoUrl: String? = null
    var browserUrl: String? = null
    private var browserTitle: String? = null

    var sessionManager: PremiumPrefs? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        sessionManager = PremiumPrefs.getInstance(this)

        val intent = intent
        browserUrl = intent.getStringExtra("browser_url")
        browserTitle = intent.getStringExtra("browser_title")

        // Any title that StringUtils.contains matches against Browsing Data gets that fixed label
        // in both the dialog and the header. A null title skips this branch, and the string
        // template in the else branch then shows Loading null.
        if (browserTitle != null && StringUtils.contains("Browsing Data", browserTitle!!)) {
            showLoadingDialog("Browsing Data")
            binding.titleText.text = "Browsing Data"
        } else {
            showLoadingDialog("Loading $browserTitle")
            binding.titleText.text = browserTitle
        }

        // Runs after the dialog is shown, so the dialog is already on screen when the first page
        // load starts.
        setupWebView(browserUrl)

        binding.backButton.setOnClickListener(CastControlClickListener(this, 2))

        binding.forwardButton.setOnClickListener(CastControlClickListener(this, 3))

        binding.refreshButton.setOnClickListener(CastControlClickListener(this, 4))

        binding.homeButton.setOnClickListener(CastControlClickListener(this, 5))


        binding.menuButton.setOnClickListener(CastControlClickListener(this, 6))

        binding.bookmarkButton.setOnClickListener(CastControlClickListener(this, 7))

        binding.shareButton.setOnClickListener(CastControlClickListener(this, 8))

        if (PremiumPrefs.isAppPurchased() || PremiumPrefs.isAppPurchasedForever()) {
            binding.refreshButton.visibility = View.GONE
        }

        ConnectionStatusHolder.status.observe(
            this@LoadWebsiteForCasting, PurchaseObserver(this, 23)
        )

        binding.closeButton.setOnClickListener(CastControlClickListener(this, 0))

        binding.castButton.setOnClickListener(CastControlClickListener(this, 1))

        // Same threshold rule as the browser screen: equal counts show the offer dialog and reset
        // the shared counter to 0.
        if (sessionManager != null) {
            if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
                MainOfferDialog(this).showMainOfferDialog(this@LoadWebsiteForCasting, 10,
                    false,
                    false
                )
                AppUtils.retryCount = 0
            }
        }
    }

    /**
     * Builds a fresh untitled dialog from layout_app_loading_dialog and puts the message in
     * tvLoadingDialogTitle. The two try blocks let window styling fail without stopping the dialog
     * from being shown.
     */
    private fun showLoadingDialog(message: String) {
        loadingDialog = Dialog(this)
        try {
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
        loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog?.setContentView(R.layout.layout_app_loading_dialog)
        val textViewTitle = loadingDialog?.findViewById<TextView>(R.id.tvLoadingDialogTitle)
        textViewTitle?.text = message
        try {
            // -1 is MATCH_PARENT for both width and height, so the transparent dialog covers the
            // whole screen.
            loadingDialog?.window?.setLayout(-1, -1)
        } catch (e: Exception) {
        }
        // The back key cancels the dialog, but a tap outside it does not.
        loadingDialog?.setCancelable(true)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    /**
     * Sets the page's display, zoom, cache and script options and attaches CastWebChromeClient,
     * CastWebViewClient and VideoLinkBridge before any URL loads, so the first page already runs
     * with all of them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(url: String?) {
        val settings =  binding.webView.settings
        binding.webView.webChromeClient = CastWebChromeClient(this@LoadWebsiteForCasting)

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.builtInZoomControls = true
        settings.setSupportZoom(true)
        settings.displayZoomControls = false

        settings.javaScriptEnabled = true
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.domStorageEnabled = true
        settings.savePassword = true
        settings.saveFormData = true
        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they are stale, and goes to the
        // network only for resources not in the cache.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK



            binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding.webView.isScrollbarFadingEnabled = true


        settings.javaScriptCanOpenWindowsAutomatically =
            false
        settings.setEnableSmoothTransition(true)
        // Page media will not start playing on its own; it waits for a user gesture.
        settings.mediaPlaybackRequiresUserGesture = true
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        binding.webView.run {
            webViewClient = CastWebViewClient(
                this@LoadWebsiteForCasting)

            isLongClickable = true

            // Page JavaScript reaches VideoLinkBridge as a global object named Android; only the
            // methods of that class annotated for JavaScript can be called.
            addJavascriptInterface(
                VideoLinkBridge(this@LoadWebsiteForCasting), "Android"
            )
        }


        // A null URL loads nothing and leaves the loading dialog up. Otherwise, clearing the
        // history first makes this page the bottom of the history that onBackPressed walks.
        url?.let {
            binding.webView.clearHistory()
            binding.webView.loadUrl(it)
        }
    }

   /**
    * Casts to whatever device player reports as connected, then opens MediaPlayerActivity with the
    * same URL. Any exception is caught and ignored, and because casting runs first, a failure
    * there also skips opening the player.
    */
   private fun sendVideoToTV(originalUrl: String) {
        try {
            val connectedDevice = player.connectedDevice
            player.castVideoUrl(connectedDevice, originalUrl)
            val i = Intent(this@LoadWebsiteForCasting, MediaPlayerActivity::class.java)
            i.putExtra("isFromBrowser", true)
            i.putExtra("server_video_url", originalUrl)
            i.putExtra("type", "video")
            startActivity(i)

        } catch (_: Exception) {
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 1345 with RESULT_OK and non-null data; the data Intent's
        // contents are never read, and videoUrl is used instead. The suffix test is case
        // sensitive: clip.m3u8 is cast, while clip.MP4 or clip.mp4?x=1 gets the invalid-URL toast.
        if (requestCode == 1345 && resultCode == RESULT_OK && data != null) {
            if (videoUrl != null && (videoUrl!!.endsWith(".mp4") || videoUrl?.endsWith(".m3u8") == true)) {
                videoUrl?.let { sendVideoToTV(it) }
            } else {
                Toast.makeText(this, getString(R.string.invalid_video_url), Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Suppress("DEPRECATION")

    override fun onBackPressed() {
        // Steps back through the WebView history first; the default back press closes this
        // activity only when there is no earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }

}
