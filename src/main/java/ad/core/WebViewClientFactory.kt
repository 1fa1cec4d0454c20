/*
 * Default view client factory for RichWebViewBase; each call builds a new CbWebViewClient from the
 * callback and tracker.
 */
package ad.core

object WebViewClientFactory : ((ViewLifecycleHelper, EventTrackerApi) -> CbWebViewClient) {
    override fun invoke(callback: ViewLifecycleHelper, eventTracker: EventTrackerApi): CbWebViewClient {
        return CbWebViewClient(callback, eventTracker)
    }
}
