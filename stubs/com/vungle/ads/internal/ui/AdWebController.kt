// Stand-in for a Vungle (Liftoff) Ads SDK internal (com.vungle.ads.internal.ui.AdWebController): takes the web view an ad renders in.
package com.vungle.ads.internal.ui

import android.webkit.WebView

open class AdWebController {
    var webView: WebView? = null

    companion object {
        @JvmStatic
        fun dispatchWebView(controller: AdWebController, webView: WebView) {
            controller.webView = webView
        }
    }
}
