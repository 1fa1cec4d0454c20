/*
 * Builds a full-size web view inside a RelativeLayout container and loads the given HTML into it
 * during construction. The web view comes from the supplied factory. Its view client and chrome
 * client come from the other two factories, which default to WebViewClientFactory and
 * WebChromeClientFactory. Remote debugging is turned off, zoom is disabled and the background is
 * transparent.
 */
package ad.core

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

abstract class RichWebViewBase(
    context: Context,
    html: String,
    callback: ViewLifecycleHelper,
    baseUrl: String?,
    eventTracker: EventTracker,
    cbWebViewFactory: ((Context) -> CbWebView),
    cbWebChromeClientFactory: ((ViewGroup) -> WebChromeClient) = WebChromeClientFactory,
    cbWebViewClientFactory: ((ViewLifecycleHelper, EventTrackerApi) -> WebViewClient) = WebViewClientFactory
) : WebViewBase(context) {

    init {
        this.apply {
            this.isFocusableInTouchMode = true
            this.requestFocus()
            this.isFocusable = false
            webViewContainer = RelativeLayout(context)
            webView = cbWebViewFactory.invoke(context)
            WebViewSetup.initialize(context)

            // The call is wrapped because it can throw RuntimeException; a failure is logged and
            // construction continues.
            try {
                WebView.setWebContentsDebuggingEnabled(false)
            } catch (e: RuntimeException) {
                AdUtils.logError("RichWebViewBase", "Exception while enabling webview debugging $e")
            }

            val rlParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            webView?.apply webViewScope@{
                settings.setSupportZoom(false)
                layoutParams = rlParams
                setBackgroundColor(Color.TRANSPARENT)
                webViewClient = cbWebViewClientFactory.invoke(callback, eventTracker)

                // If the container is null, no chrome client is set and the web view is never
                // added to a parent.
                webViewContainer?.apply {
                    layoutParams = rlParams
                    webChromeClient = cbWebChromeClientFactory.invoke(this)
                    addView(this@webViewScope)
                }

                // Loading happens last, so the client set above receives the page's events;
                // baseUrl may be null.
                loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
            }
        }
    }
}
