package app.webbrowser.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvalix.mirroring.cast.tv.webbrowsercast.LoadWebsiteForCasting
import java.net.URISyntaxException

class CastWebViewClient(val activity: LoadWebsiteForCasting) : WebViewClient() {
    /**
     * Each match overwrites videoUrl, so the last .mp4 or .m3u8 resource loaded is the one that
     * gets cast.
     */
    override fun onLoadResource(view: WebView?, url: String) {
        super.onLoadResource(view, url)
        url.let {
            if (it.endsWith(".mp4") || it.endsWith(".m3u8")) {
                activity.videoUrl = it
                activity.binding.streamIcon?.setBackgroundResource(
                    2131231451
                )
            }
        }
    }

    /**
     * The listener is added with capture set to true because media play events do not bubble, so a
     * plain document listener would never see them. The script runs again on every finished page.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // Report the source of any video that starts playing to the JavaScript bridge
        view?.evaluateJavascript("""
                    document.addEventListener('play', function(e) {
                        var video = e.target;
                        Android.processVideoLinks(video.currentSrc);
                    }, true);
                """, null)

        activity.loadingDialog?.dismiss()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // Load errors are only logged; the page and any loading dialog are left as they are.
        Log.d("errorTest", "error : $description")
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        // Any SSL error cancels that load, so the page or resource does not appear.
        handler.cancel()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("intent://")) {
            try {
                val context = view.getContext()
                // A malformed URI throws URISyntaxException, which is logged below, and the method
                // then returns false.
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // Adding BROWSABLE and clearing the component and selector means the intent
                // resolves only to activities that accept browser links, not to a component named
                // inside the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                if (intent != null) {
                    view.stopLoading()
                    val packageManager = context.packageManager
                    // resolveActivity returns null when nothing can handle the intent. Then the
                    // page's browser_fallback_url extra is loaded, for example
                    // S.browser_fallback_url=https%3A%2F%2Fexample.org in the intent URI.
                    val info = packageManager.resolveActivity(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    if (info != null) {
                        context.startActivity(intent)
                    } else {
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null) {
                            view.loadUrl(fallbackUrl)
                        }
                    }
                    return true
                }
            } catch (e: URISyntaxException) {
                Log.e("errorTest", "Can't resolve intent://", e)
            }
        }
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // A null request turns into the text "null", which fails the prefix check and returns
        // false.
        val url = request?.url.toString()
        if (url.startsWith("intent://")) {
            try {
                val context = view.getContext()
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                if (intent != null) {
                    view.stopLoading()
                    val packageManager = context.packageManager
                    val info = packageManager.resolveActivity(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    if (info != null) {
                        context.startActivity(intent)
                    } else {
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null) {
                            view.loadUrl(fallbackUrl)
                        }
                    }
                    return true
                }
            } catch (e: URISyntaxException) {
                Log.e("errorTest", "Can't resolve intent://", e)
            }
        }
        return false
    }
}
