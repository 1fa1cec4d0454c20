/*
 * Opens the address passed in the "url" intent extra in a WebView that has JavaScript enabled and
 * a custom client. Two seconds later it runs a deferred runnable on the main looper, and it shows
 * the offer dialog under the same counter rule as the browser screen. The back key moves back
 * through the WebView history before it closes the activity.
 */
package com.pelvalix.mirroring.cast.tv.browser

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import app.dialog.BaseActivity
import app.callbacks2.DeferredActionRunnable
import app.pro.MainOfferDialog
import app.prefs.PremiumPrefs
import app.prefs.AppUtils.retryCount
import app.prefs.AppUtils.wrapContextWithLanguage
import app.ui.binding.BrowserDetailBinding
import ad.core.WebViewEventClient

class BrowserDetailActivity : BaseActivity() {

    lateinit var binding: BrowserDetailBinding
    var url: String? = null
    var webView: WebView? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = BrowserDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws NullPointerException if the activity is started without a "url" extra, so
        // every caller must supply one.
        url = intent.getStringExtra("url")!!
        webView = binding.webView

        // The client is set before loadUrl so it receives events from the first page.
        webView?.webViewClient = WebViewEventClient(this, 1)
        val settings = webView?.settings
        settings?.javaScriptEnabled = true

        url?.let { webView?.loadUrl(it) }
        // Runs once on the main thread about 2000 ms after onCreate.
        Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(this, 1), 2000)

        // Show the offer dialog once the counter reaches the configured count, then reset it
        if (PremiumPrefs.getInstance(this) != null && retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            // This uses the same exact-equality rule: the dialog appears only when retryCount
            // equals the configured count, and the counter then restarts at 0.
            retryCount = 0
        }

    }

    /**
     * Returning true consumes the back press so the default handling doesn't also close the
     * screen; all other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // webView is assigned in onCreate, before any key event can arrive.
            if (webView!!.canGoBack()) {
                webView?.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val requestCode = 0
    }

}
