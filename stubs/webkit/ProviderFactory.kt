// Stand-in for AndroidX WebKit's internal WebViewProviderFactory in the version the app bundled (renamed into
// webkit): the WebView provider's boundary objects and the features it supports.
package webkit

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Lacks WebViewProviderFactory's service worker and tracing controller getters.
 */
interface ProviderFactory {
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun getSupportedFeatures2(): Array<String>
}
