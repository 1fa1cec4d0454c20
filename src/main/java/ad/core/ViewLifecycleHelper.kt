/*
 * Records when a view starts loading and which orientation it requested, and closes the view if it
 * has not loaded within the timeout.
 */
package ad.core

import android.app.Activity
import android.content.pm.ActivityInfo

class ViewLifecycleHelper(
    val view: AdSize2
) {

    fun recordStartState() {
        view.loadStartTime = System.currentTimeMillis()
        val context = view.context
        // A non-Activity context has no requested orientation, so UNSPECIFIED is stored.
        view.originalOrientation = if (context is Activity) {
            context.requestedOrientation
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    fun scheduleTimeout() {
        val v = view
        // After 15000 ms on the view's handler, an unloaded view gets a timeout event and is
        // closed, while a loaded view is left alone.
        v.poster.handler.postDelayed({
            if (!v.isLoaded) {
                AdUtils.logDebug(
                    "CBViewProtocol",
                    "Webview seems to be taking more time loading the html content, so closing the view."
                )
                v.reportEvent(FinishStatus.TIMEOUT_EVENT, "")
                v.viewController.closeView()
            }
        }, 15000L)
    }
}
