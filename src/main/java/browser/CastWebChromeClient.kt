/*
 * Hooks the casting WebView's load-progress and title events into the activity's loading dialog
 * and title text.
 */
package browser

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pelvalix.mirroring.cast.tv.webbrowsercast.LoadWebsiteForCasting

/**
 * Chrome client of the web-cast browser: once a page has fully loaded, the loading dialog goes
 * away, and the page's title replaces the one the screen was opened with.
 */
class CastWebChromeClient(val activity: LoadWebsiteForCasting) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress reaches 100 when loading ends. A missing dialog is skipped by the safe call,
        // and each further report of 100 calls dismiss again.
        if (newProgress >= 100) {
            activity.loadingDialog?.dismiss()
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null or empty title leaves the previous title in place.
        if (!title.isNullOrEmpty()) {
            activity.binding.titleText.text = title
        }
    }
}
