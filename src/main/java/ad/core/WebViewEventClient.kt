/*
 * WebView client whose behavior depends on mode, and whose owner is cast to the type that mode
 * expects. In mode 1 the owner is a browser screen: its progress bar shows while a page loads, and
 * link navigation stays inside the same view. In mode 0 the owner is an ad session bridge that
 * survives a crashed renderer by dropping its view. Other modes use the default WebViewClient
 * behavior.
 */
package ad.core

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvalix.mirroring.cast.tv.browser.BrowserDetailActivity

class WebViewEventClient(val owner: Any, val mode: Int) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (this.mode) {
            // The progress bar becomes visible here and is hidden again in onPageFinished.
            1 -> {
                (this.owner as BrowserDetailActivity).binding.progressBar.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (this.mode) {
            1 -> {
                (this.owner as BrowserDetailActivity).binding.progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            else -> {
                super.onPageFinished(view, url)
            }
        }
    }

    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail
    ): Boolean {
        when (this.mode) {
            // Returning true reports the renderer loss as handled, so the app is not terminated.
            // The view is destroyed either way, but the bridge's wrapper is replaced only when
            // that view is the bridge's own, which stops later events for the session.
            0 -> {
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: " + detail.toString() + "for WebView: " + view
                )
                val bridge = this.owner as AdSessionState
                if (bridge.webView() === view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    bridge.viewWrapper = ViewWrapper(null)
                }
                view.destroy()
                return true
            }

            else -> {
                val result = super.onRenderProcessGone(view, detail)
                return result
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (this.mode) {
            1 -> {
                // Loads the URL in this same view and always returns true, so the default
                // navigation is cancelled even when view is null. The URL must not be null here.
                if (view != null) {
                    view.loadUrl(url!!)
                }
                return true
            }

            else -> {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

}
